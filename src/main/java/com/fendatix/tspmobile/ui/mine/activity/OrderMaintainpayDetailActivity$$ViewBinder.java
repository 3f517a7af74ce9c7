/*
 * Binds eleven view fields of OrderMaintainpayDetailActivity to their views and clears them again.
 * bind looks up each view by resource id through ButterKnife's Finder, casts it to the field's
 * type and assigns it to the target. unbind sets each of those same fields back to null. Every
 * lookup is a required one, so the layout passed as source must contain each listed id, with a
 * view of the matching type.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;

/**
 * T may be the activity or any subclass of it. The fields are assigned directly on the target, so
 * in the activity they must not be private.
 */
public class OrderMaintainpayDetailActivity$$ViewBinder<T extends OrderMaintainpayDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = (ActionMenuView) finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'");
    target.mRlRootView = (RelativeLayout) finder.castView(view, R.id.rl_root_view, "field 'mRlRootView'");
    // The field mRecyclerviewCost is filled from the id recyclerview_maintain. Renaming either
    // side means changing it both here and in the activity's @Bind annotation.
    view = finder.findRequiredView(source, R.id.recyclerview_maintain, "field 'mRecyclerviewCost'");
    target.mRecyclerviewCost = (RecyclerView) finder.castView(view, R.id.recyclerview_maintain, "field 'mRecyclerviewCost'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_result, "field 'mTvPayResult'");
    target.mTvPayResult = (TextView) finder.castView(view, R.id.tv_pay_result, "field 'mTvPayResult'");
    view = finder.findRequiredView(source, R.id.tv_deduct_price, "field 'mTvDeductPrice'");
    target.mTvDeductPrice = (TextView) finder.castView(view, R.id.tv_deduct_price, "field 'mTvDeductPrice'");
    view = finder.findRequiredView(source, R.id.rl_pay_detail, "field 'mRlPayDetail'");
    target.mRlPayDetail = (RelativeLayout) finder.castView(view, R.id.rl_pay_detail, "field 'mRlPayDetail'");
    view = finder.findRequiredView(source, R.id.tv_pay_des, "field 'mTvPayDes'");
    target.mTvPayDes = (TextView) finder.castView(view, R.id.tv_pay_des, "field 'mTvPayDes'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds its views after unbinding. A
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mLoadedTip = null;
    target.mRlRootView = null;
    target.mRecyclerviewCost = null;
    target.mTvTotalPrice = null;
    target.mTvPayResult = null;
    target.mTvDeductPrice = null;
    target.mRlPayDetail = null;
    target.mTvPayDes = null;
  }
}
