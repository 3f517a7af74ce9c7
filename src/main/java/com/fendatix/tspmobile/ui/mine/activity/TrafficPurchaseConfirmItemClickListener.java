/*
 * Binds a click to a position fixed at creation, then calls onPayTypeClick on
 * TrafficPurchaseConfirmActivity$1 with that position and the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class TrafficPurchaseConfirmItemClickListener implements View.OnClickListener
{
    private final TrafficPurchaseConfirmActivity$1 owner;

    /**
     * The position is set once: a listener created with 2 calls onPayTypeClick(2, view) on every
     * click, so it must be recreated if the item at that position changes.
     */
    private final int position;

    private TrafficPurchaseConfirmItemClickListener(TrafficPurchaseConfirmActivity$1 owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(TrafficPurchaseConfirmActivity$1 owner, int position)
    {
        return new TrafficPurchaseConfirmItemClickListener(owner, position);
    }

    private static View.OnClickListener newInstance(TrafficPurchaseConfirmActivity$1 owner, int position)
    {
        return new TrafficPurchaseConfirmItemClickListener(owner, position);
    }

    @Override
    public void onClick(View view)
    {
        this.owner.onPayTypeClick(this.position, view);
    }
}
