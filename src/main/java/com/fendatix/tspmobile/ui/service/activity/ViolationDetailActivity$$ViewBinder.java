/*
 * Connects the violation detail screen to its layout: bind looks up the title text, tab strip,
 * view pager, action menu view, detail icon and toolbar by id. Each is treated as a required view
 * and cast into the matching field of the target activity.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ViolationDetailActivity$$ViewBinder<T extends ViolationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these six ids fails binding at that view,
   * and the quoted field description identifies which one is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'mViewpagertab'");
    target.mViewpagertab = finder.castView(view, R.id.viewpagertab, "field 'mViewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.iv_detail, "field 'mIvDetail'");
    target.mIvDetail = finder.castView(view, R.id.iv_detail, "field 'mIvDetail'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Sets all six fields back to null in the order bind filled them, releasing the target's
   * references to the views.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mViewpagertab = null;
    target.mViewpager = null;
    target.mActionMenuView = null;
    target.mIvDetail = null;
    target.mToolbar = null;
  }
}
