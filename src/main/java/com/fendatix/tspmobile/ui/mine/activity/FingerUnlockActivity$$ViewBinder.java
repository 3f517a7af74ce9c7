/*
 * Fills the seven view fields of the fingerprint unlock screen from its layout, and clears them
 * again later. bind looks up each view by id through the ButterKnife Finder as a required view and
 * casts it to the field's type. unbind sets the same seven fields back to null.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.tspmobile.R;

public class FingerUnlockActivity$$ViewBinder<T extends FingerUnlockActivity> implements ViewBinder<T> {
  /**
   * Each field is set from its own id, so the order of these steps does not matter. The quoted
   * text names the field in the error ButterKnife raises when a view is missing or has the wrong
   * type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_user_img, "field 'mIvUserImg'");
    target.mIvUserImg = finder.castView(view, R.id.iv_user_img, "field 'mIvUserImg'");
    view = finder.findRequiredView(source, R.id.iv_user_fingerprint, "field 'mIvUserFingerprint'");
    target.mIvUserFingerprint = finder.castView(view, R.id.iv_user_fingerprint, "field 'mIvUserFingerprint'");
    view = finder.findRequiredView(source, R.id.tv_login_other, "field 'mTvLoginOther'");
    target.mTvLoginOther = finder.castView(view, R.id.tv_login_other, "field 'mTvLoginOther'");
    view = finder.findRequiredView(source, R.id.gesture_unlock, "field 'mGestureUnlock'");
    target.mGestureUnlock = finder.castView(view, R.id.gesture_unlock, "field 'mGestureUnlock'");
  }

  /**
   * After this call the activity's view fields are null, so any code that runs later must not use
   * them.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mIvUserImg = null;
    target.mIvUserFingerprint = null;
    target.mTvLoginOther = null;
    target.mGestureUnlock = null;
  }
}
