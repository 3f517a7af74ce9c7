/*
 * Connects the six @Bind fields of a ViolationListActivity to views in its layout. bind looks each
 * view up by id in source with findRequiredView, casts it to the field's type with castView and
 * stores it on target. The quoted field text names the field in the error if a view is missing.
 * unbind sets the same six fields back to null.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class ViolationListActivity$$ViewBinder<T extends ViolationListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must already hold all six ids, or the bind fails at
   * the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * After this the target no longer references its views, and the fields must be bound again
   * before any later use.
   */
  @Override public void unbind(T target) {
    target.mRecyclerview = null;
    target.mToolbar = null;
    target.mLoadedTip = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mRefreshLayout = null;
  }
}
