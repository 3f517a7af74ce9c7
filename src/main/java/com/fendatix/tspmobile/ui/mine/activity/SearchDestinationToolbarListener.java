/*
 * Implements the CNToolbar left-button callback by calling the search-destination activity's
 * hideKeyboardAndFinish, and passes no arguments because the callback carries none.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.view.CNToolbar;

final class SearchDestinationToolbarListener implements CNToolbar.LeftButtonClickListener
{
    private final SearchDestinationActivity activity;

    private SearchDestinationToolbarListener(SearchDestinationActivity activity)
    {
        this.activity = activity;
    }

    public static CNToolbar.LeftButtonClickListener create(SearchDestinationActivity activity)
    {
        return new SearchDestinationToolbarListener(activity);
    }

    private static CNToolbar.LeftButtonClickListener newInstance(SearchDestinationActivity activity)
    {
        return new SearchDestinationToolbarListener(activity);
    }

    @Override
    public void onClick()
    {
        // All the work, including hiding the keyboard before finishing, is done by the activity
        // method.
        activity.hideKeyboardAndFinish();
    }
}
