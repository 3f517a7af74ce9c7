/*
 * Binds the seven view fields of GestureUnlockActivity to views found by id, and releases them on
 * unbind. bind looks up each required id and casts it to the field's type; unbind sets the same
 * seven fields back to null.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class GestureUnlockActivity$$ViewBinder<T extends GestureUnlockActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must be present in the layout passed as source; the field name string identifies the
   * field when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mGestureContainer = finder.castView((View) finder.findRequiredView(source, R.id.gesture_container, "field 'mGestureContainer'"), R.id.gesture_container, "field 'mGestureContainer'");
    target.mTvLoginOther = finder.castView((View) finder.findRequiredView(source, R.id.tv_login_other, "field 'mTvLoginOther'"), R.id.tv_login_other, "field 'mTvLoginOther'");
    target.mFingerUnlock = finder.castView((View) finder.findRequiredView(source, R.id.finger_unlock, "field 'mFingerUnlock'"), R.id.finger_unlock, "field 'mFingerUnlock'");
    target.mTextTip = finder.castView((View) finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'"), R.id.text_tip, "field 'mTextTip'");
    target.mIvUserImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_img, "field 'mIvUserImg'"), R.id.iv_user_img, "field 'mIvUserImg'");
  }

  /**
   * Keep this list matching bind, or a released activity would still reference its views.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mGestureContainer = null;
    target.mTvLoginOther = null;
    target.mFingerUnlock = null;
    target.mTextTip = null;
    target.mIvUserImg = null;
  }
}
