package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Calls onNavigateClick with the clicked view. It is a separate class from the other order
 * listeners, so each handler can be wired independently.
 */
final class TakeCareOrderQuaternaryClickListener implements View.OnClickListener
{
    private final TakeCareOrderDetailActivity activity;

    private TakeCareOrderQuaternaryClickListener(TakeCareOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderQuaternaryClickListener(activity);
    }

    private static View.OnClickListener newInstance(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderQuaternaryClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        activity.onNavigateClick(view);
    }
}
