/*
 * Wraps the confirm activity's showRefreshProgress in a Runnable; its counterpart
 * TrafficPurchaseConfirmRefreshRunnable calls onRefreshFinished.
 */
package com.fendatix.tspmobile.ui.mine.activity;

final class TrafficPurchaseConfirmRunnable implements Runnable
{
    private final TrafficPurchaseConfirmActivity activity;

    private TrafficPurchaseConfirmRunnable(TrafficPurchaseConfirmActivity activity)
    {
        this.activity = activity;
    }

    public static Runnable create(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmRunnable(activity);
    }

    private static Runnable newInstance(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmRunnable(activity);
    }

    @Override
    public void run()
    {
        // Calls the activity on whatever thread runs this Runnable.
        activity.showRefreshProgress();
    }
}
