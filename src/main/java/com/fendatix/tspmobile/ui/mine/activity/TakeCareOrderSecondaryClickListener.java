/*
 * Calls the order-detail activity's onDialAdviserClick when its view is clicked and passes that
 * view along.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class TakeCareOrderSecondaryClickListener implements View.OnClickListener
{
    private final TakeCareOrderDetailActivity activity;

    private TakeCareOrderSecondaryClickListener(TakeCareOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderSecondaryClickListener(activity);
    }

    private static View.OnClickListener newInstance(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderSecondaryClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        // Nothing is checked before the call, so every click reaches the activity, including
        // repeated clicks.
        activity.onDialAdviserClick(view);
    }
}
