/*
 * Connects the views of a ForgetPasswdActivity to its nine annotated fields. bind looks up each
 * view by id in the source with findRequiredView, casts it to the field's type with castView, and
 * stores it on the target, passing the field's description so a failing lookup or cast can name
 * the field. unbind sets the same nine fields back to null, so it must list exactly the fields
 * that bind fills.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

/**
 * Typed to the activity so bind and unbind can write its package-visible fields directly; a field
 * added to the activity needs a matching lookup here and a reset in unbind.
 */
public class ForgetPasswdActivity$$ViewBinder<T extends ForgetPasswdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup: each found view is held here only until it is cast and assigned.
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = (ActionMenuView) finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.mobilephone, "field 'mMobilephone'");
    target.mMobilephone = (EditText) finder.castView(view, R.id.mobilephone, "field 'mMobilephone'");
    view = finder.findRequiredView(source, R.id.checkCodeValue, "field 'mCheckCodeValue'");
    target.mCheckCodeValue = (EditText) finder.castView(view, R.id.checkCodeValue, "field 'mCheckCodeValue'");
    view = finder.findRequiredView(source, R.id.checkCode, "field 'mCheckCode'");
    target.mCheckCode = (TextView) finder.castView(view, R.id.checkCode, "field 'mCheckCode'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = (LinearLayout) finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = (TextView) finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
  }

  /**
   * Drops each reference set by bind so the target no longer holds views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mMobilephone = null;
    target.mCheckCodeValue = null;
    target.mCheckCode = null;
    target.mScrollView = null;
    target.mRootView = null;
    target.mToolbar = null;
    target.mToolbarRightText = null;
  }
}
