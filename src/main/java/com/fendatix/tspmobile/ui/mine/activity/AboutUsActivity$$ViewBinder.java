/*
 * Binds the about-us screen's six view fields by id when the screen is shown, and clears them
 * again when it is released.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class AboutUsActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_version_des, "field 'mTvVersionDes'");
    target.mTvVersionDes = finder.castView(view, R.id.tv_version_des, "field 'mTvVersionDes'");
    view = finder.findRequiredView(source, R.id.tv_update_tips, "field 'mTvUpdateTips'");
    target.mTvUpdateTips = finder.castView(view, R.id.tv_update_tips, "field 'mTvUpdateTips'");
    view = finder.findRequiredView(source, R.id.tv_serviceAndPrivacy, "field 'mTvServiceAndPrivacy'");
    target.mTvServiceAndPrivacy = finder.castView(view, R.id.tv_serviceAndPrivacy, "field 'mTvServiceAndPrivacy'");
  }

  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTvVersionDes = null;
    target.mTvUpdateTips = null;
    target.mTvServiceAndPrivacy = null;
  }
}
