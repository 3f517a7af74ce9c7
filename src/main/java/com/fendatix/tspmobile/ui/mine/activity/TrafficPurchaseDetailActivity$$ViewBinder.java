/*
 * Connects the purchase-detail screen's layout views to the activity's fields, and later releases
 * them. bind looks up each id in the given source, casts the view it finds to the type of the
 * matching field, and stores it on the target. unbind sets the same thirteen fields back to null.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class TrafficPurchaseDetailActivity$$ViewBinder<T extends TrafficPurchaseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");

        // These nine text views show the order's fields and are filled later by the activity's
        // detail display.
        view = finder.findRequiredView(source, R.id.tv_traffic_value, "field 'mTvTrafficValue'");
        target.mTvTrafficValue = finder.castView(view, R.id.tv_traffic_value, "field 'mTvTrafficValue'");
        view = finder.findRequiredView(source, R.id.tv_traffic_pay_Des, "field 'mTvTrafficPayDes'");
        target.mTvTrafficPayDes = finder.castView(view, R.id.tv_traffic_pay_Des, "field 'mTvTrafficPayDes'");
        view = finder.findRequiredView(source, R.id.tv_traffic_pay_value, "field 'mTvTrafficPayValue'");
        target.mTvTrafficPayValue = finder.castView(view, R.id.tv_traffic_pay_value, "field 'mTvTrafficPayValue'");
        view = finder.findRequiredView(source, R.id.tv_traffic_pay_way, "field 'mTvTrafficPayWay'");
        target.mTvTrafficPayWay = finder.castView(view, R.id.tv_traffic_pay_way, "field 'mTvTrafficPayWay'");
        view = finder.findRequiredView(source, R.id.tv_traffic_pay_simcode, "field 'mTvTrafficPaySimcode'");
        target.mTvTrafficPaySimcode = finder.castView(view, R.id.tv_traffic_pay_simcode, "field 'mTvTrafficPaySimcode'");
        view = finder.findRequiredView(source, R.id.tv_traffic_pay_car, "field 'mTvTrafficPayCar'");
        target.mTvTrafficPayCar = finder.castView(view, R.id.tv_traffic_pay_car, "field 'mTvTrafficPayCar'");
        view = finder.findRequiredView(source, R.id.tv_traffic_pay_time, "field 'mTvTrafficPayTime'");
        target.mTvTrafficPayTime = finder.castView(view, R.id.tv_traffic_pay_time, "field 'mTvTrafficPayTime'");
        view = finder.findRequiredView(source, R.id.tv_traffic_pay_orderSn, "field 'mTvTrafficPayOrderSn'");
        target.mTvTrafficPayOrderSn = finder.castView(view, R.id.tv_traffic_pay_orderSn, "field 'mTvTrafficPayOrderSn'");
        view = finder.findRequiredView(source, R.id.tv_traffic_pay_tradeCode, "field 'mTvTrafficPayTradeCode'");
        target.mTvTrafficPayTradeCode = finder.castView(view, R.id.tv_traffic_pay_tradeCode, "field 'mTvTrafficPayTradeCode'");

        // This is the container the activity sets visible once a non-null detail arrives.
        view = finder.findRequiredView(source, R.id.ll_order_detail, "field 'mLlOrderDetail'");
        target.mLlOrderDetail = finder.castView(view, R.id.ll_order_detail, "field 'mLlOrderDetail'");
    }

    @Override
    public void unbind(T target) {

        target.mToolbar = null;
        target.mActionMenuView = null;
        target.mToolbarTitle = null;

        target.mTvTrafficValue = null;
        target.mTvTrafficPayDes = null;
        target.mTvTrafficPayValue = null;
        target.mTvTrafficPayWay = null;
        target.mTvTrafficPaySimcode = null;
        target.mTvTrafficPayCar = null;
        target.mTvTrafficPayTime = null;
        target.mTvTrafficPayOrderSn = null;
        target.mTvTrafficPayTradeCode = null;

        target.mLlOrderDetail = null;
    }
}
