/*
 * Captures one order bean at creation and, on each click, calls onDetailClick on
 * TrafficPurchaseRecordActivity$1 with that order and the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import com.fendatix.tspmobile.bean.MyTrafficOrderListBean;

final class TrafficPurchaseRecordItemClickListener implements View.OnClickListener
{
    private final TrafficPurchaseRecordActivity$1 owner;

    /**
     * Only the reference is stored, so changes made to the bean's fields after creation are
     * visible when the click arrives.
     */
    private final MyTrafficOrderListBean.OrdersBean order;

    private TrafficPurchaseRecordItemClickListener(TrafficPurchaseRecordActivity$1 owner, MyTrafficOrderListBean.OrdersBean order)
    {
        this.owner = owner;
        this.order = order;
    }

    public static View.OnClickListener create(TrafficPurchaseRecordActivity$1 owner, MyTrafficOrderListBean.OrdersBean order)
    {
        return new TrafficPurchaseRecordItemClickListener(owner, order);
    }

    private static View.OnClickListener newInstance(TrafficPurchaseRecordActivity$1 owner, MyTrafficOrderListBean.OrdersBean order)
    {
        return new TrafficPurchaseRecordItemClickListener(owner, order);
    }

    @Override
    public void onClick(View view)
    {
        // The order comes first and the view second, the reverse of the position listener's pair
        // only in type, so keep this order if the signature changes.
        owner.onDetailClick(order, view);
    }
}
