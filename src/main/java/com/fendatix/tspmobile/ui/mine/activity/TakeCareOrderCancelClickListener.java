/*
 * Ties a click to the order-detail activity's onCancelOrderClick and hands over the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class TakeCareOrderCancelClickListener implements View.OnClickListener
{
    private final TakeCareOrderDetailActivity activity;

    private TakeCareOrderCancelClickListener(TakeCareOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderCancelClickListener(activity);
    }

    private static View.OnClickListener newInstance(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderCancelClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        // Each order-detail click listener targets exactly one handler on the same activity, and
        // the call here is the only thing that sets this class apart.
        activity.onCancelOrderClick(view);
    }
}
