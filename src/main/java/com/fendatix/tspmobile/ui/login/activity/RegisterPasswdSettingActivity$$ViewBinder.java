/*
 * Connects the five view fields of RegisterPasswdSettingActivity to their views by resource id in
 * bind, failing with the quoted field description when an id is missing, and clears them in
 * unbind.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class RegisterPasswdSettingActivity$$ViewBinder<T extends RegisterPasswdSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.register_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
  }

  /**
   * Nulls each of the five fields bound above so the activity stops referencing its views; a new
   * binding in bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mPassword = null;
    target.mScrollView = null;
    target.mRootView = null;
  }
}
