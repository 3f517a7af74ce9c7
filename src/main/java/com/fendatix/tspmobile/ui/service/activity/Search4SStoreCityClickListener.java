/*
 * Click listener bound to one Search4SStoreCityActivity. Every click, along with the clicked view,
 * goes to the activity's onClearClicked.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final /* synthetic */ class Search4SStoreCityClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Clicks are always delivered to this same activity instance.
     */
    private final Search4SStoreCityActivity activity;

    private Search4SStoreCityClickListener(Search4SStoreCityActivity search4SStoreCityActivity) {
        this.activity = search4SStoreCityActivity;
    }

    /**
     * Outside this class, this factory is the only way to obtain an instance, since the
     * constructor is private. Each call creates a new listener for the given activity.
     */
    public static View.OnClickListener create(Search4SStoreCityActivity search4SStoreCityActivity) {
        return new Search4SStoreCityClickListener(search4SStoreCityActivity);
    }

    private static View.OnClickListener createFrom(Search4SStoreCityActivity search4SStoreCityActivity) {
        return new Search4SStoreCityClickListener(search4SStoreCityActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Forwards to the activity's onClearClicked, which must stay non-private for this call
        // to compile.
        this.activity.onClearClicked(view);
    }
}
