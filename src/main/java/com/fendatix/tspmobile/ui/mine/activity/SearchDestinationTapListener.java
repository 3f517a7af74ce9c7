/*
 * Forwards a click to the search-destination activity's onHeaderClearClick together with the
 * clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class SearchDestinationTapListener implements View.OnClickListener
{
    private final SearchDestinationActivity activity;

    private SearchDestinationTapListener(SearchDestinationActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchDestinationActivity activity)
    {
        return new SearchDestinationTapListener(activity);
    }

    private static View.OnClickListener newInstance(SearchDestinationActivity activity)
    {
        return new SearchDestinationTapListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        // The button listener calls onClearClick instead, so swapping these two listeners between
        // their views swaps the handlers.
        activity.onHeaderClearClick(view);
    }
}
