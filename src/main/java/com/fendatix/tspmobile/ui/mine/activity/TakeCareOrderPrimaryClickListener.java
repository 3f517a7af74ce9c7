/*
 * Sends a click to the order-detail activity's onChangeOrderClick together with the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class TakeCareOrderPrimaryClickListener implements View.OnClickListener
{
    private final TakeCareOrderDetailActivity activity;

    private TakeCareOrderPrimaryClickListener(TakeCareOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderPrimaryClickListener(activity);
    }

    private static View.OnClickListener newInstance(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderPrimaryClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        // Only this call target sets the class apart from the other order-detail click listeners;
        // its field and factory methods are the same as theirs.
        activity.onChangeOrderClick(view);
    }
}
