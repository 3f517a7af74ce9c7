/*
 * Forwards a click to the traffic purchase confirm activity's onPayClick together with the clicked
 * view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class TrafficPurchaseConfirmClickListener implements View.OnClickListener
{
    private final TrafficPurchaseConfirmActivity activity;

    private TrafficPurchaseConfirmClickListener(TrafficPurchaseConfirmActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmClickListener(activity);
    }

    private static View.OnClickListener newInstance(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        // Repeated clicks each call onPayClick again, because this listener neither blocks nor
        // counts them; any guard against a second payment must sit in the activity.
        activity.onPayClick(view);
    }
}
