package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener bound to one RefuelActivity. The view holding it keeps that activity reachable.
 */
final /* synthetic */ class RefuelClickListener implements View.OnClickListener {
    private final RefuelActivity activity;

    private RefuelClickListener(RefuelActivity refuelActivity) {
        this.activity = refuelActivity;
    }

    public static View.OnClickListener create(RefuelActivity refuelActivity) {
        return new RefuelClickListener(refuelActivity);
    }

    private static View.OnClickListener createFrom(RefuelActivity refuelActivity) {
        return new RefuelClickListener(refuelActivity);
    }

    @Override // android.view.View.OnClickListener
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Forwards the activity and the clicked view to the static handler lambda$initView$1.
        RefuelActivity.lambda$initView$1(this.activity, view);
    }
}
