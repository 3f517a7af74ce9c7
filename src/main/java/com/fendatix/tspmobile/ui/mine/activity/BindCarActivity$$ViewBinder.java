/*
 * Binds BindCarActivity's nine view fields. For each field, bind finds the required view with its
 * resource id in source, casts it to the field's declared type and stores it on target. unbind
 * sets the same nine fields back to null. The activity's click listeners and text updates go
 * through these fields, so they must be bound before those methods run and must not be used after
 * unbind.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

// Generated code from Butter Knife. Do not modify!
public class BindCarActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.activity.BindCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.fl_bind_car, "field 'mFlBindCar'");
    target.mFlBindCar = finder.castView(view, R.id.fl_bind_car, "field 'mFlBindCar'");
    view = finder.findRequiredView(source, R.id.tv_VINCode, "field 'mTvVINCode'");
    target.mTvVINCode = finder.castView(view, R.id.tv_VINCode, "field 'mTvVINCode'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'");
    target.mTvCarNum = finder.castView(view, R.id.tv_car_num, "field 'mTvCarNum'");
    // castView converts to the field's declared type; a view of another class under this id makes
    // bind fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.iv_car_license, "field 'mIvCarLicense'");
    target.mIvCarLicense = finder.castView(view, R.id.iv_car_license, "field 'mIvCarLicense'");
    view = finder.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera'");
    target.mIvCamera = finder.castView(view, R.id.iv_camera, "field 'mIvCamera'");
    view = finder.findRequiredView(source, R.id.tv_comfirm, "field 'mTvComfirm'");
    target.mTvComfirm = finder.castView(view, R.id.tv_comfirm, "field 'mTvComfirm'");
  }

  /**
   * Clears exactly the fields bind filled, so the activity no longer references the unbound view
   * tree.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mFlBindCar = null;
    target.mTvVINCode = null;
    target.mTvCarNum = null;
    target.mIvCarLicense = null;
    target.mIvCamera = null;
    target.mTvComfirm = null;
  }
}
