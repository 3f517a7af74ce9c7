/*
 * Connects the rescue detail activity's fields to its layout views. bind looks up each required
 * view by resource id in the source, casts it to the field's type and assigns it to the target.
 * unbind sets the same sixteen fields back to null. Both methods walk the same field list, so a
 * field added to one has to be added to the other. The target's fields are written directly, so
 * they must be reachable from this package.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

/**
 * Typed on T, so the same lookups also serve any subclass of the activity.
 */
public class RescueCarDetailActivity$$ViewBinder<T extends RescueCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails when the id is not in the source, and the quoted description names
    // the field in that error. castView reports a view of the wrong type the same way.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.ll_rescue_info, "field 'mLlRescueInfo'");
    target.mLlRescueInfo = finder.castView(view, R.id.ll_rescue_info, "field 'mLlRescueInfo'");
    view = finder.findRequiredView(source, R.id.tv_oder_code_value, "field 'mTvOderCodeValue'");
    target.mTvOderCodeValue = finder.castView(view, R.id.tv_oder_code_value, "field 'mTvOderCodeValue'");
    view = finder.findRequiredView(source, R.id.tv_my_car_des, "field 'mTvMyCarDes'");
    target.mTvMyCarDes = finder.castView(view, R.id.tv_my_car_des, "field 'mTvMyCarDes'");
    view = finder.findRequiredView(source, R.id.tv_rescue_reason_value, "field 'mTvRescueReasonValue'");
    target.mTvRescueReasonValue = finder.castView(view, R.id.tv_rescue_reason_value, "field 'mTvRescueReasonValue'");
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, R.id.tv_station_name, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.tv_rescue_car_num, "field 'mTvRescueCarNum'");
    target.mTvRescueCarNum = finder.castView(view, R.id.tv_rescue_car_num, "field 'mTvRescueCarNum'");
    view = finder.findRequiredView(source, R.id.tv_contact_value, "field 'mTvContactValue'");
    target.mTvContactValue = finder.castView(view, R.id.tv_contact_value, "field 'mTvContactValue'");
    view = finder.findRequiredView(source, R.id.tv_car_start_value, "field 'mTvCarStartValue'");
    target.mTvCarStartValue = finder.castView(view, R.id.tv_car_start_value, "field 'mTvCarStartValue'");
    view = finder.findRequiredView(source, R.id.tv_rescue_car_status, "field 'mTvRescueCarStatus'");
    target.mTvRescueCarStatus = finder.castView(view, R.id.tv_rescue_car_status, "field 'mTvRescueCarStatus'");
    view = finder.findRequiredView(source, R.id.rescue_car_arrive_value, "field 'mRescueCarArriveValue'");
    target.mRescueCarArriveValue = finder.castView(view, R.id.rescue_car_arrive_value, "field 'mRescueCarArriveValue'");
    // The arrival row is bound as a whole layout, so the activity can hide it with a single
    // visibility change.
    view = finder.findRequiredView(source, R.id.ll_car_arrive, "field 'mLlCarArrive'");
    target.mLlCarArrive = finder.castView(view, R.id.ll_car_arrive, "field 'mLlCarArrive'");
  }

  @Override
  public void unbind(T target) {
    // After this every bound field reads null, so no view may be touched through these fields
    // later.
    target.mToolbar = null;
    target.mapView = null;
    target.mLoadedTip = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mLlRescueInfo = null;
    target.mTvOderCodeValue = null;
    target.mTvMyCarDes = null;
    target.mTvRescueReasonValue = null;
    target.mTvStationName = null;
    target.mTvRescueCarNum = null;
    target.mTvContactValue = null;
    target.mTvCarStartValue = null;
    target.mTvRescueCarStatus = null;
    target.mRescueCarArriveValue = null;
    target.mLlCarArrive = null;
  }
}
