/*
 * Connects the eight view fields of RegisterActivity to their views: bind looks each one up by
 * resource id in the given source, casts it to the field's type and assigns it, and unbind clears
 * the same fields again.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when the id is absent from
   * source, so the layout must contain all eight ids before the activity can use any of its
   * fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.checkCode, "field 'mCheckCode'");
    target.mCheckCode = finder.castView(view, R.id.checkCode, "field 'mCheckCode'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.tv_potocal_tip, "field 'mTvPotocalTip'");
    target.mTvPotocalTip = finder.castView(view, R.id.tv_potocal_tip, "field 'mTvPotocalTip'");
    view = finder.findRequiredView(source, R.id.ll_input_mobile_number, "field 'mLlInputMobileNumber'");
    target.mLlInputMobileNumber = finder.castView(view, R.id.ll_input_mobile_number, "field 'mLlInputMobileNumber'");
    view = finder.findRequiredView(source, R.id.ll_input_mobile_checkCode, "field 'mLlInputCheckCode'");
    target.mLlInputCheckCode = finder.castView(view, R.id.ll_input_mobile_checkCode, "field 'mLlInputCheckCode'");
  }

  /**
   * Sets every field bound above back to null so the activity stops holding its views after
   * unbinding; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mCheckCode = null;
    target.mScrollView = null;
    target.mRootView = null;
    target.mTvPotocalTip = null;
    target.mLlInputMobileNumber = null;
    target.mLlInputCheckCode = null;
  }
}
