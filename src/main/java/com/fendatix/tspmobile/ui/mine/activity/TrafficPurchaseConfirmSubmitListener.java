/*
 * Forwards a click to the confirm activity's onDetailClick together with the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class TrafficPurchaseConfirmSubmitListener implements View.OnClickListener
{
    private final TrafficPurchaseConfirmActivity activity;

    private TrafficPurchaseConfirmSubmitListener(TrafficPurchaseConfirmActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmSubmitListener(activity);
    }

    private static View.OnClickListener newInstance(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmSubmitListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        // Goes to onDetailClick, not onPayClick, which only the confirm click listener calls.
        activity.onDetailClick(view);
    }
}
