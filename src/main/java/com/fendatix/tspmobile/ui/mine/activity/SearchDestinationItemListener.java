/*
 * Passes item clicks from an AdapterView to the search-destination activity's onHistoryItemClick
 * with all four click arguments untouched.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;

final class SearchDestinationItemListener implements AdapterView.OnItemClickListener
{
    private final SearchDestinationActivity activity;

    private SearchDestinationItemListener(SearchDestinationActivity activity)
    {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(SearchDestinationActivity activity)
    {
        return new SearchDestinationItemListener(activity);
    }

    private static AdapterView.OnItemClickListener newInstance(SearchDestinationActivity activity)
    {
        return new SearchDestinationItemListener(activity);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Position and id come straight from the AdapterView, and nothing here checks or converts
        // them, so the activity must map them onto its own data.
        activity.onHistoryItemClick(parent, view, position, id);
    }
}
