/*
 * Sends a click on its view to the search-destination activity's onClearClick together with the
 * clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * This class reaches only onClearClick, while onHeaderClearClick is reached through a separate
 * listener, so the view each listener is attached to decides which clear runs.
 */
final class SearchDestinationButtonClickListener implements View.OnClickListener
{
    private final SearchDestinationActivity activity;

    private SearchDestinationButtonClickListener(SearchDestinationActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchDestinationActivity activity)
    {
        return new SearchDestinationButtonClickListener(activity);
    }

    private static View.OnClickListener newInstance(SearchDestinationActivity activity)
    {
        return new SearchDestinationButtonClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        activity.onClearClick(view);
    }
}
