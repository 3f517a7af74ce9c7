/*
 * Binds the login screen's views by resource id into the matching fields of LoginActivity, and
 * unbind clears them again. The password box field mLlPassword is bound from the id
 * ll_input_mobile_passwd, so the field name and the id do not follow the same pattern.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.CustomInputNumberBox;
import com.fendatix.tspmobile.view.CustomInputPasswdBox;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.login.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, then cast to the field's type. The two input boxes are
   * cast to the custom CustomInputNumberBox and CustomInputPasswdBox types, so the layout must use
   * those classes for these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = (ActionMenuView) finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = (LinearLayout) finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.tv_forget_passwd, "field 'mTvForgetPasswd'");
    target.mTvForgetPasswd = (TextView) finder.castView(view, R.id.tv_forget_passwd, "field 'mTvForgetPasswd'");
    view = finder.findRequiredView(source, R.id.ll_input_mobile_number, "field 'mLlInputMobileNumber'");
    target.mLlInputMobileNumber = (CustomInputNumberBox) finder.castView(view, R.id.ll_input_mobile_number, "field 'mLlInputMobileNumber'");
    view = finder.findRequiredView(source, R.id.ll_input_mobile_passwd, "field 'mLlPassword'");
    target.mLlPassword = (CustomInputPasswdBox) finder.castView(view, R.id.ll_input_mobile_passwd, "field 'mLlPassword'");
  }

  /**
   * Sets each of the seven bound fields back to null.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mScrollView = null;
    target.mRootView = null;
    target.mTvForgetPasswd = null;
    target.mLlInputMobileNumber = null;
    target.mLlPassword = null;
  }
}
