/*
 * Sends a click to the order-detail activity's onPayResultClick together with the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class TakeCareOrderRefreshClickListener implements View.OnClickListener
{
    private final TakeCareOrderDetailActivity activity;

    private TakeCareOrderRefreshClickListener(TakeCareOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderRefreshClickListener(activity);
    }

    private static View.OnClickListener newInstance(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderRefreshClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        // The handler reached is onPayResultClick, so a click does whatever that activity method
        // does, whatever the class name suggests.
        activity.onPayResultClick(view);
    }
}
