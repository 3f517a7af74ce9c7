/*
 * Binds the six views of the gesture check screen into the activity's fields, and later clears
 * them. bind looks each view up by resource id in source through the ButterKnife Finder and casts
 * it to the field's type. The quoted text names the field in the error raised when a required view
 * is missing. unbind nulls the same six fields, so the two methods must list the same fields.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class CheckGestruePasswdActivity$$ViewBinder<T extends CheckGestruePasswdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each find is paired with the cast that follows
    // it, so every cast works on the view just found under the same id.
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
    target.mTextTip = finder.castView(view, R.id.text_tip, "field 'mTextTip'");
    view = finder.findRequiredView(source, R.id.gesture_container, "field 'mGestureContainer'");
    target.mGestureContainer = finder.castView(view, R.id.gesture_container, "field 'mGestureContainer'");
    view = finder.findRequiredView(source, R.id.tv_forget_passwd, "field 'mTvForgetPasswd'");
    target.mTvForgetPasswd = finder.castView(view, R.id.tv_forget_passwd, "field 'mTvForgetPasswd'");
  }

  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTextTip = null;
    target.mGestureContainer = null;
    target.mTvForgetPasswd = null;
  }
}
