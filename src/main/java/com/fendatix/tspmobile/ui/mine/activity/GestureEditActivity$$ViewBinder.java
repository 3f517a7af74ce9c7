/*
 * Copies view references from a layout into the eight view fields of GestureEditActivity, and
 * clears them again. bind resolves each id with findRequiredView and then castView into the
 * field's declared type, one lookup per field in declaration order. unbind sets the same eight
 * fields to null, so the activity no longer holds the views.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class GestureEditActivity$$ViewBinder<T extends GestureEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each Finder call gets the quoted field name, so a missing id or a view of the wrong type is
   * reported against that field. Every id here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionMenuView = finder.castView((View) finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
    target.mToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mLockIndicator = finder.castView((View) finder.findRequiredView(source, R.id.lock_indicator, "field 'mLockIndicator'"), R.id.lock_indicator, "field 'mLockIndicator'");
    target.mTextTip = finder.castView((View) finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'"), R.id.text_tip, "field 'mTextTip'");
    target.mGestureTipLayout = finder.castView((View) finder.findRequiredView(source, R.id.gesture_tip_layout, "field 'mGestureTipLayout'"), R.id.gesture_tip_layout, "field 'mGestureTipLayout'");
    target.mGestureContainer = finder.castView((View) finder.findRequiredView(source, R.id.gesture_container, "field 'mGestureContainer'"), R.id.gesture_container, "field 'mGestureContainer'");
    target.mToolbarRightText = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'"), R.id.toolbar_right_text, "field 'mToolbarRightText'");
  }

  /**
   * Must null exactly the fields that bind assigned; a field added to bind but left out here stays
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mLockIndicator = null;
    target.mTextTip = null;
    target.mGestureTipLayout = null;
    target.mGestureContainer = null;
    target.mToolbarRightText = null;
  }
}
