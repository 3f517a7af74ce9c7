package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Calls onEvaluateClick with the clicked view. The view is passed through untouched, so the
 * activity can tell which element fired.
 */
final class TakeCareOrderTertiaryClickListener implements View.OnClickListener
{
    private final TakeCareOrderDetailActivity activity;

    private TakeCareOrderTertiaryClickListener(TakeCareOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderTertiaryClickListener(activity);
    }

    private static View.OnClickListener newInstance(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderTertiaryClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        activity.onEvaluateClick(view);
    }
}
