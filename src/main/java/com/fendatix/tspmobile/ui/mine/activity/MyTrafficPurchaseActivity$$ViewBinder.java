/*
 * Connects MyTrafficPurchaseActivity's view fields to its inflated layout through ButterKnife's
 * Finder, and clears them again. bind looks up eleven views by resource id in the given source,
 * casts each one to its field's type and assigns it to the target. unbind sets those same eleven
 * fields back to null. bind must run before the activity touches any of these fields, and the
 * fields must not be used after unbind.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;

/**
 * The type parameter is bound to the activity class, and the binder sits in the same package, so
 * it can assign the activity's package-private fields directly.
 */
public class MyTrafficPurchaseActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.activity.MyTrafficPurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is a required one. The field description passed with each id lets a missing or
    // wrongly typed view be reported by field name, and castView checks the found view against the
    // type the field declares.
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = (ActionMenuView) finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_traffic_remain_des, "field 'mTvTrafficRemainDes'");
    target.mTvTrafficRemainDes = (TextView) finder.castView(view, R.id.tv_traffic_remain_des, "field 'mTvTrafficRemainDes'");
    view = finder.findRequiredView(source, R.id.tv_traffic_valid_des, "field 'mTvTrafficValidDes'");
    target.mTvTrafficValidDes = (TextView) finder.castView(view, R.id.tv_traffic_valid_des, "field 'mTvTrafficValidDes'");
    view = finder.findRequiredView(source, R.id.tv_traffic_remain_value, "field 'mTvTrafficRemainValue'");
    target.mTvTrafficRemainValue = (TextView) finder.castView(view, R.id.tv_traffic_remain_value, "field 'mTvTrafficRemainValue'");
    view = finder.findRequiredView(source, R.id.bt_pay_now, "field 'mBtPayNow'");
    target.mBtPayNow = (Button) finder.castView(view, R.id.bt_pay_now, "field 'mBtPayNow'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.scrollview_content, "field 'mScrollviewContent'");
    target.mScrollviewContent = (ScrollView) finder.castView(view, R.id.scrollview_content, "field 'mScrollviewContent'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = (TextView) finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
  }

  /**
   * Drops every view reference that bind set, in the same order, so the activity no longer holds
   * on to the views.
   */
  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTvTrafficRemainDes = null;
    target.mTvTrafficValidDes = null;
    target.mTvTrafficRemainValue = null;
    target.mBtPayNow = null;
    target.mRecyclerview = null;
    target.mLoadedTip = null;
    target.mScrollviewContent = null;
    target.mToolbarRightText = null;
  }
}
