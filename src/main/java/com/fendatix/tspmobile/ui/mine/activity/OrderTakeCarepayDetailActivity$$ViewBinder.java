/*
 * Binds ten view fields of OrderTakeCarepayDetailActivity by resource id through ButterKnife's
 * Finder, and nulls the same ten fields in unbind. Every lookup is required, so the activity's
 * layout must contain each listed id with a view of the matching type.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

/**
 * T may be the activity or a subclass of it. The fields are assigned directly, so they cannot be
 * private in the activity.
 */
public class OrderTakeCarepayDetailActivity$$ViewBinder<T extends OrderTakeCarepayDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field follows the same two steps: find the view by id in source, then cast it to the
    // field's type. The quoted text names the field in any error message.
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = (ActionMenuView) finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerview_take_care, "field 'mRecyclerviewTakeCare'");
    target.mRecyclerviewTakeCare = (RecyclerView) finder.castView(view, R.id.recyclerview_take_care, "field 'mRecyclerviewTakeCare'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_result, "field 'mTvPayResult'");
    target.mTvPayResult = (TextView) finder.castView(view, R.id.tv_pay_result, "field 'mTvPayResult'");
    view = finder.findRequiredView(source, R.id.tv_deduct_price, "field 'mTvDeductPrice'");
    target.mTvDeductPrice = (TextView) finder.castView(view, R.id.tv_deduct_price, "field 'mTvDeductPrice'");
    view = finder.findRequiredView(source, R.id.rl_pay_detail, "field 'mRlPayDetail'");
    target.mRlPayDetail = (RelativeLayout) finder.castView(view, R.id.rl_pay_detail, "field 'mRlPayDetail'");
    // mLlRootView is the container that the activity makes visible only when there are repair
    // rows.
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
    target.mLlRootView = (LinearLayout) finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
    view = finder.findRequiredView(source, R.id.tv_pay_des, "field 'mTvPayDes'");
    target.mTvPayDes = (TextView) finder.castView(view, R.id.tv_pay_des, "field 'mTvPayDes'");
  }

  /**
   * Clears every field that bind sets. The two lists must be changed together when fields are
   * added or removed.
   */
  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerviewTakeCare = null;
    target.mTvTotalPrice = null;
    target.mTvPayResult = null;
    target.mTvDeductPrice = null;
    target.mRlPayDetail = null;
    target.mLlRootView = null;
    target.mTvPayDes = null;
  }
}
