/*
 * Binds the ten annotated views of MyDestinationActivity to its fields. bind looks each one up by
 * resource id in the given source, and casts it to the field's declared type. unbind clears those
 * same fields, so bind must run before the views are used and unbind after they stop being used.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class MyDestinationActivity$$ViewBinder<T extends MyDestinationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.destination, "field 'mDestination'");
    target.mDestination = finder.castView(view, R.id.destination, "field 'mDestination'");
    view = finder.findRequiredView(source, R.id.myLocation, "field 'mMyLocation'");
    target.mMyLocation = finder.castView(view, R.id.myLocation, "field 'mMyLocation'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.ll_destination_info, "field 'mLlDestinationInfo'");
    target.mLlDestinationInfo = finder.castView(view, R.id.ll_destination_info, "field 'mLlDestinationInfo'");
  }

  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRlSearch = null;
    target.mTvTitle = null;
    target.mDestination = null;
    target.mMyLocation = null;
    target.mTvAddress = null;
    target.mLlDestinationInfo = null;
  }
}
