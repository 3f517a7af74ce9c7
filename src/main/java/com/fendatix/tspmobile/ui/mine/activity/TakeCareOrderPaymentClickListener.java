package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Calls onBookAgainClick with the clicked view. Like its sibling listeners, it does nothing itself
 * beyond picking which activity handler runs.
 */
final class TakeCareOrderPaymentClickListener implements View.OnClickListener
{
    private final TakeCareOrderDetailActivity activity;

    private TakeCareOrderPaymentClickListener(TakeCareOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderPaymentClickListener(activity);
    }

    private static View.OnClickListener newInstance(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderPaymentClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        activity.onBookAgainClick(view);
    }
}
