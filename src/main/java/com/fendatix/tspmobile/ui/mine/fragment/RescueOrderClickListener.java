/*
 * Click listener bound to one order bean: each click passes that bean and the clicked view to the
 * owner's onRootClick. The owner is an OrderRescueFragment$1 instance, so the bean is fixed when
 * create is called, not looked up on click.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.view.View;

import com.fendatix.tspmobile.bean.MaintainOrderBean;

/**
 * 功能: 救援订单点击监听
 * 类名: RescueOrderClickListener
 */
final class RescueOrderClickListener implements View.OnClickListener {
    private final OrderRescueFragment$1 owner;
    private final MaintainOrderBean.ResultDataBean bean;

    private RescueOrderClickListener(OrderRescueFragment$1 owner, MaintainOrderBean.ResultDataBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    public static View.OnClickListener create(OrderRescueFragment$1 owner, MaintainOrderBean.ResultDataBean bean) {
        return new RescueOrderClickListener(owner, bean);
    }

    @Override
    public void onClick(View v) {
        owner.onRootClick(bean, v);
    }
}
