/*
 * Connects the car-detail screen's thirteen view fields to views in its inflated layout, and later
 * drops them. bind looks up each id in source through the Finder, casts the view it finds to the
 * field's declared type and stores it on the target. unbind sets the same thirteen fields back to
 * null. The quoted field names appear only in error messages, so a layout missing one of these ids
 * makes bind fail with that field's name rather than leave the field null.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

/**
 * T is bounded to the detail activity so the binder can write that activity's package-visible
 * fields directly.
 */
public class CarDetailActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.activity.CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each find is followed at once by the cast into its
    // field.
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so every field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    // castView fails when the found view's class does not match the field's type.
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rl_update_car_num, "field 'mRlUpdateCarNum'");
    target.mRlUpdateCarNum = finder.castView(view, R.id.rl_update_car_num, "field 'mRlUpdateCarNum'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'mTvCall'");
    target.mTvCall = finder.castView(view, R.id.tv_call, "field 'mTvCall'");
    view = finder.findRequiredView(source, R.id.tv_car_num_value, "field 'mTvCarNumValue'");
    target.mTvCarNumValue = finder.castView(view, R.id.tv_car_num_value, "field 'mTvCarNumValue'");
    view = finder.findRequiredView(source, R.id.tv_car_type_value, "field 'mTvCarTypeValue'");
    target.mTvCarTypeValue = finder.castView(view, R.id.tv_car_type_value, "field 'mTvCarTypeValue'");
    view = finder.findRequiredView(source, R.id.tv_VINCode_value, "field 'mTvVINCodeValue'");
    target.mTvVINCodeValue = finder.castView(view, R.id.tv_VINCode_value, "field 'mTvVINCodeValue'");
    view = finder.findRequiredView(source, R.id.tv_engine_num_value, "field 'mTvEngineNumValue'");
    target.mTvEngineNumValue = finder.castView(view, R.id.tv_engine_num_value, "field 'mTvEngineNumValue'");
    view = finder.findRequiredView(source, R.id.tv_sim_value, "field 'mTvSimValue'");
    target.mTvSimValue = finder.castView(view, R.id.tv_sim_value, "field 'mTvSimValue'");
    view = finder.findRequiredView(source, R.id.tv_car_num_update, "field 'mTvCarNumUpdate'");
    target.mTvCarNumUpdate = finder.castView(view, R.id.tv_car_num_update, "field 'mTvCarNumUpdate'");
    view = finder.findRequiredView(source, R.id.ll_car_info, "field 'mLlCarInfo'");
    target.mLlCarInfo = finder.castView(view, R.id.ll_car_info, "field 'mLlCarInfo'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the views be released with the layout. Any use of these fields
    // after unbind sees null.
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRlUpdateCarNum = null;
    target.mTvCall = null;
    target.mTvCarNumValue = null;
    target.mTvCarTypeValue = null;
    target.mTvVINCodeValue = null;
    target.mTvEngineNumValue = null;
    target.mTvSimValue = null;
    target.mTvCarNumUpdate = null;
    target.mLlCarInfo = null;
    target.mToolbarRightText = null;
  }
}
