/*
 * Connects the views of the fence edit and detail layout to CarFenceUniversalInfoActivity's
 * fields, and disconnects them again. bind looks up each view by its resource id in source and
 * stores it on the target, cast to the field's declared type. unbind sets each of those same
 * fields back to null. bind has to run before the activity reads any of these fields, and after
 * unbind every such read returns null.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.TextureMapView;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.ToggleButton;

/**
 * The type parameter lets the binder fill any subclass of the activity, because every assignment
 * goes through the activity's package-visible fields, which T inherits.
 */
public class CarFenceUniversalInfoActivity$$ViewBinder<T extends CarFenceUniversalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: the view is first required, then cast. The quoted description is
   * passed along so that a failed lookup or cast can name the field it was meant for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run one after another, so if findRequiredView throws for a missing id, every field
    // after that one stays unassigned.
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_car_fence_name, "field 'mEtCarFenceName'");
    target.mEtCarFenceName = finder.castView(view, R.id.et_car_fence_name, "field 'mEtCarFenceName'");
    view = finder.findRequiredView(source, R.id.car_fence_staus, "field 'mCarFenceStaus'");
    target.mCarFenceStaus = finder.castView(view, R.id.car_fence_staus, "field 'mCarFenceStaus'");
    view = finder.findRequiredView(source, R.id.tv_car_fence_period, "field 'mTvCarFencePeriod'");
    target.mTvCarFencePeriod = finder.castView(view, R.id.tv_car_fence_period, "field 'mTvCarFencePeriod'");
    view = finder.findRequiredView(source, R.id.tv_car_fence_time, "field 'mTvCarFenceTime'");
    target.mTvCarFenceTime = finder.castView(view, R.id.tv_car_fence_time, "field 'mTvCarFenceTime'");
    view = finder.findRequiredView(source, R.id.tv_car_fence_number, "field 'mTvCarFenceNumber'");
    target.mTvCarFenceNumber = finder.castView(view, R.id.tv_car_fence_number, "field 'mTvCarFenceNumber'");
    // There is no castView step here because mTvDeviderHerizontal is declared as a plain View, so
    // the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.tv_devider_herizontal, "field 'mTvDeviderHerizontal'");
    target.mTvDeviderHerizontal = view;
    view = finder.findRequiredView(source, R.id.ll_car_fence_status, "field 'mLlCarFenceStatus'");
    target.mLlCarFenceStatus = finder.castView(view, R.id.ll_car_fence_status, "field 'mLlCarFenceStatus'");
    view = finder.findRequiredView(source, R.id.rl_car_fence_period, "field 'mRlCarFencePeriod'");
    target.mRlCarFencePeriod = finder.castView(view, R.id.rl_car_fence_period, "field 'mRlCarFencePeriod'");
    view = finder.findRequiredView(source, R.id.rl_car_fence_time, "field 'mRlCarFenceTime'");
    target.mRlCarFenceTime = finder.castView(view, R.id.rl_car_fence_time, "field 'mRlCarFenceTime'");
    view = finder.findRequiredView(source, R.id.rl_car_fence_numbers, "field 'mRlCarFenceNumbers'");
    target.mRlCarFenceNumbers = finder.castView(view, R.id.rl_car_fence_numbers, "field 'mRlCarFenceNumbers'");
    view = finder.findRequiredView(source, R.id.tv_carfen_mode, "field 'mTvCarfenMode'");
    target.mTvCarfenMode = finder.castView(view, R.id.tv_carfen_mode, "field 'mTvCarfenMode'");
    view = finder.findRequiredView(source, R.id.tv_carfence_raius_value, "field 'mTvCarfenceRaiusValue'");
    target.mTvCarfenceRaiusValue = finder.castView(view, R.id.tv_carfence_raius_value, "field 'mTvCarfenceRaiusValue'");
    view = finder.findRequiredView(source, R.id.tv_carfence_center_value, "field 'mTvCarfenceCenterValue'");
    target.mTvCarfenceCenterValue = finder.castView(view, R.id.tv_carfence_center_value, "field 'mTvCarfenceCenterValue'");
    view = finder.findRequiredView(source, R.id.ll_radius_info, "field 'mLlRadiusInfo'");
    target.mLlRadiusInfo = finder.castView(view, R.id.ll_radius_info, "field 'mLlRadiusInfo'");
    view = finder.findRequiredView(source, R.id.tv_car_fence_district_value, "field 'mTvCarFenceDistrictValue'");
    target.mTvCarFenceDistrictValue = finder.castView(view, R.id.tv_car_fence_district_value, "field 'mTvCarFenceDistrictValue'");
    view = finder.findRequiredView(source, R.id.rl_district_info, "field 'mRlDistrictInfo'");
    target.mRlDistrictInfo = finder.castView(view, R.id.rl_district_info, "field 'mRlDistrictInfo'");
    // The activity calls mapView.onCreate right after super.onCreate and forwards every later
    // lifecycle call to this field, so the field has to be bound by then.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = finder.findRequiredView(source, R.id.ll_extra_info, "field 'mLlExtraInfo'");
    target.mLlExtraInfo = finder.castView(view, R.id.ll_extra_info, "field 'mLlExtraInfo'");
    view = finder.findRequiredView(source, R.id.iv_car_fence_enter, "field 'mIvCarFenceEnter'");
    target.mIvCarFenceEnter = finder.castView(view, R.id.iv_car_fence_enter, "field 'mIvCarFenceEnter'");
    view = finder.findRequiredView(source, R.id.rl_car_fence_enter, "field 'mRlCarFenceEnter'");
    target.mRlCarFenceEnter = finder.castView(view, R.id.rl_car_fence_enter, "field 'mRlCarFenceEnter'");
    view = finder.findRequiredView(source, R.id.iv_car_fence_out, "field 'mIvCarFenceOut'");
    target.mIvCarFenceOut = finder.castView(view, R.id.iv_car_fence_out, "field 'mIvCarFenceOut'");
    view = finder.findRequiredView(source, R.id.rl_car_fence_out, "field 'mRlCarFenceOut'");
    target.mRlCarFenceOut = finder.castView(view, R.id.rl_car_fence_out, "field 'mRlCarFenceOut'");
    // This text view is the save button. Its enabled state is what the activity checks on back
    // navigation to decide whether to ask before leaving.
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
  }

  /**
   * Clears exactly the fields that bind set, which drops the target's references to its views. The
   * views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mEtCarFenceName = null;
    target.mCarFenceStaus = null;
    target.mTvCarFencePeriod = null;
    target.mTvCarFenceTime = null;
    target.mTvCarFenceNumber = null;
    target.mTvDeviderHerizontal = null;
    target.mLlCarFenceStatus = null;
    target.mRlCarFencePeriod = null;
    target.mRlCarFenceTime = null;
    target.mRlCarFenceNumbers = null;
    target.mTvCarfenMode = null;
    target.mTvCarfenceRaiusValue = null;
    target.mTvCarfenceCenterValue = null;
    target.mLlRadiusInfo = null;
    target.mTvCarFenceDistrictValue = null;
    target.mRlDistrictInfo = null;
    target.mapView = null;
    target.mTvReset = null;
    target.mLlExtraInfo = null;
    target.mIvCarFenceEnter = null;
    target.mRlCarFenceEnter = null;
    target.mIvCarFenceOut = null;
    target.mRlCarFenceOut = null;
    target.mToolbarRightText = null;
  }
}
