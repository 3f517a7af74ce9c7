/*
 * Fills the six view fields of HomeCarLocationActivity from its layout and clears them again
 * later. bind looks up each id in the source through the finder and casts the view to the field's
 * type. unbind sets the same six fields back to null, so the activity no longer holds those views.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

// Generated code from Butter Knife. Do not modify!
public class HomeCarLocationActivity$$ViewBinder<T extends HomeCarLocationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail instead of
   * leaving a null field. The quoted text names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.myLocation, "field 'mMyLocation'");
    target.mMyLocation = finder.castView(view, R.id.myLocation, "field 'mMyLocation'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
  }

  /**
   * Only the activity's fields are cleared here; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mapView = null;
    target.mMyLocation = null;
    target.mRefresh = null;
  }
}
