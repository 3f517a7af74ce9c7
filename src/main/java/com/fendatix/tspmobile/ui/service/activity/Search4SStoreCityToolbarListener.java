/*
 * Left-button listener for CNToolbar, tied to one Search4SStoreCityActivity. A press calls the
 * activity's hideKeyboardAndFinish and passes no arguments.
 */
package com.fendatix.tspmobile.ui.service.activity;

import com.fendatix.tspmobile.view.CNToolbar;

final /* synthetic */ class Search4SStoreCityToolbarListener implements CNToolbar.LeftButtonClickListener {
    /**
     * Final and assigned in the constructor. Every press acts on this one activity.
     */
    private final Search4SStoreCityActivity activity;

    private Search4SStoreCityToolbarListener(Search4SStoreCityActivity search4SStoreCityActivity) {
        this.activity = search4SStoreCityActivity;
    }

    /**
     * Private constructor, so this factory is how outside code attaches the listener to a
     * CNToolbar.
     */
    public static CNToolbar.LeftButtonClickListener create(Search4SStoreCityActivity search4SStoreCityActivity) {
        return new Search4SStoreCityToolbarListener(search4SStoreCityActivity);
    }

    private static CNToolbar.LeftButtonClickListener createFrom(Search4SStoreCityActivity search4SStoreCityActivity) {
        return new Search4SStoreCityToolbarListener(search4SStoreCityActivity);
    }

    @Override // com.fendatix.tspmobile.view.CNToolbar.LeftButtonClickListener
    public void onClick() {
        // LeftButtonClickListener.onClick receives no view, so no view is passed on.
        // hideKeyboardAndFinish does all the work.
        this.activity.hideKeyboardAndFinish();
    }
}
