/*
 * Binds the identity check screen's views by looking up each resource id in the given source,
 * casting the view and assigning it to the matching field of the activity. bind fills eight fields
 * and unbind sets the same eight fields back to null. The string passed with each lookup names the
 * field, so Butter Knife's error for a missing or wrongly typed view points at that field.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.PinView;

// Generated code from Butter Knife. Do not modify!
public class IdentityCardCheckActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.login.activity.IdentityCardCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout that lacks any of these ids fails here instead of
   * leaving a null field for initView to use later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = (ActionMenuView) finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.mobilephone_value, "field 'mMobilephoneValue'");
    target.mMobilephoneValue = (TextView) finder.castView(view, R.id.mobilephone_value, "field 'mMobilephoneValue'");
    view = finder.findRequiredView(source, R.id.PinView, "field 'mPinView'");
    target.mPinView = (PinView) finder.castView(view, R.id.PinView, "field 'mPinView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = (LinearLayout) finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = (TextView) finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
  }

  /**
   * Clears every field that bind set, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mMobilephoneValue = null;
    target.mPinView = null;
    target.mScrollView = null;
    target.mRootView = null;
    target.mToolbarRightText = null;
  }
}
