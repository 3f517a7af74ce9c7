/*
 * Routes a click to the order-detail activity's onPayExpectedClick together with the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class TakeCareOrderHandleClickListener implements View.OnClickListener
{
    private final TakeCareOrderDetailActivity activity;

    private TakeCareOrderHandleClickListener(TakeCareOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderHandleClickListener(activity);
    }

    private static View.OnClickListener newInstance(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderHandleClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        // The class name does not show which handler runs, so check this call before rewiring the
        // listener to another view.
        activity.onPayExpectedClick(view);
    }
}
