/*
 * Binds the eight views of the safe code screen, including the PinView and the scroll and root
 * layouts used by the custom keyboard, into the activity's fields. bind finds each required view
 * by resource id in source, then casts it to the field's type. The quoted text names the field if
 * the lookup fails. unbind nulls the same eight fields, so the two methods must stay in step
 * whenever a bound view is added or removed.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.PinView;

public class CheckSafeCodeActivity$$ViewBinder<T extends CheckSafeCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view holds each lookup result just long enough for the cast on the next line,
    // which uses the same id and description.
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.PinView, "field 'mPinView'");
    target.mPinView = finder.castView(view, R.id.PinView, "field 'mPinView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.tv_id_des, "field 'mTvIdDes'");
    target.mTvIdDes = finder.castView(view, R.id.tv_id_des, "field 'mTvIdDes'");
    view = finder.findRequiredView(source, R.id.tv_error_tips, "field 'mTvErrorTips'");
    target.mTvErrorTips = finder.castView(view, R.id.tv_error_tips, "field 'mTvErrorTips'");
  }

  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mPinView = null;
    target.mScrollView = null;
    target.mRootView = null;
    target.mTvIdDes = null;
    target.mTvErrorTips = null;
  }
}
