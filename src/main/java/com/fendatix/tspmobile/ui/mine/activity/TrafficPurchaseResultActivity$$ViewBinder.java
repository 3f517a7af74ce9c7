/*
 * Copies six views from an inflated layout into the fields of a TrafficPurchaseResultActivity:
 * bind looks each id up with the finder and casts it to the field's type, and unbind sets every
 * one of those fields back to null.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class TrafficPurchaseResultActivity$$ViewBinder<T extends TrafficPurchaseResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is fetched as a required view, so a layout lacking any of these ids makes
     * ButterKnife throw at that view, with the quoted field name in the error text.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.iv_pay_status, "field 'mIvPayStatus'");
        target.mIvPayStatus = finder.castView(view, R.id.iv_pay_status, "field 'mIvPayStatus'");
        view = finder.findRequiredView(source, R.id.tv_pay_des, "field 'mTvPayDes'");
        target.mTvPayDes = finder.castView(view, R.id.tv_pay_des, "field 'mTvPayDes'");
        view = finder.findRequiredView(source, R.id.bt_pay_retry, "field 'mBtPayRetry'");
        target.mBtPayRetry = finder.castView(view, R.id.bt_pay_retry, "field 'mBtPayRetry'");
    }

    /**
     * Clears the same six fields that bind set, so the activity keeps no view references after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mIvPayStatus = null;
        target.mTvPayDes = null;
        target.mBtPayRetry = null;
    }
}
