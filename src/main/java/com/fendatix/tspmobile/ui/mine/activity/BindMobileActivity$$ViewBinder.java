/*
 * Connects BindMobileActivity's view fields to the views in its layout and releases them again.
 * bind looks up each view by its id in source, casts it to the field's widget type and stores it
 * on the target, while unbind sets the same nine fields back to null. The fields hold views only
 * between a bind and the following unbind call.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is a required one: if an id is missing from source or the view is not of the
    // cast type, the call fails instead of leaving a null field, and the quoted field text names
    // the field in the error.
    target.mActionMenuView = (ActionMenuView) finder.castView((View) finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
    target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mMobilephone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.mobilephone, "field 'mMobilephone'"), R.id.mobilephone, "field 'mMobilephone'");
    target.mCheckCodeValue = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.checkCodeValue, "field 'mCheckCodeValue'"), R.id.checkCodeValue, "field 'mCheckCodeValue'");
    target.mCheckCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.checkCode, "field 'mCheckCode'"), R.id.checkCode, "field 'mCheckCode'");
    target.mScrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    target.mRootView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mToolbarRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'"), R.id.toolbar_right_text, "field 'mToolbarRightText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to the views, so any later use of a
    // field sees null.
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
