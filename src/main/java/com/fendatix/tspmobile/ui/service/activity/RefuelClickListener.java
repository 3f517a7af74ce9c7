/*
 * Click listener bound to one RefuelActivity. It passes each clicked view to the activity's
 * collapseScrollLayout.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final /* synthetic */ class RefuelClickListener implements View.OnClickListener {
    /**
     * Assigned once, so the same activity receives every click.
     */
    private final RefuelActivity activity;

    private RefuelClickListener(RefuelActivity refuelActivity) {
        this.activity = refuelActivity;
    }

    /**
     * Public factory; the constructor is private. Returns a new listener for the given activity.
     */
    public static View.OnClickListener create(RefuelActivity refuelActivity) {
        return new RefuelClickListener(refuelActivity);
    }

    private static View.OnClickListener createFrom(RefuelActivity refuelActivity) {
        return new RefuelClickListener(refuelActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Forwards the clicked view to the activity's collapseScrollLayout.
        this.activity.collapseScrollLayout(view);
    }
}
