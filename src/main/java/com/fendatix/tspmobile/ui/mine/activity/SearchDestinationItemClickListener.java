/*
 * Forwards list item clicks to the search-destination activity's onSearchItemClick and passes the
 * parent, view, position and id through unchanged.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;

final class SearchDestinationItemClickListener implements AdapterView.OnItemClickListener
{
    private final SearchDestinationActivity activity;

    private SearchDestinationItemClickListener(SearchDestinationActivity activity)
    {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(SearchDestinationActivity activity)
    {
        return new SearchDestinationItemClickListener(activity);
    }

    private static AdapterView.OnItemClickListener newInstance(SearchDestinationActivity activity)
    {
        return new SearchDestinationItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // A listener with the same signature sends clicks to onHistoryItemClick instead, so
        // whichever AdapterView gets this instance decides that onSearchItemClick runs.
        activity.onSearchItemClick(parent, view, position, id);
    }
}
