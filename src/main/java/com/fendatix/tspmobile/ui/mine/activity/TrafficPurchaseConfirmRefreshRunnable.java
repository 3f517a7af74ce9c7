/*
 * Wraps a call to the confirm activity's onRefreshFinished in a Runnable, so that call can be
 * passed wherever a Runnable is expected.
 */
package com.fendatix.tspmobile.ui.mine.activity;

final class TrafficPurchaseConfirmRefreshRunnable implements Runnable
{
    private final TrafficPurchaseConfirmActivity activity;

    private TrafficPurchaseConfirmRefreshRunnable(TrafficPurchaseConfirmActivity activity)
    {
        this.activity = activity;
    }

    public static Runnable create(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmRefreshRunnable(activity);
    }

    private static Runnable newInstance(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmRefreshRunnable(activity);
    }

    @Override
    public void run()
    {
        // Calls the activity on whatever thread runs this Runnable, so a caller that needs the UI
        // thread must post it there.
        activity.onRefreshFinished();
    }
}
