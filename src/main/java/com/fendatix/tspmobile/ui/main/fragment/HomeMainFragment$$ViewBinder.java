/*
 * Copies view references out of an inflated layout into the fragment's fields, and later clears
 * them. bind looks up each id with the Finder's findRequiredView, casts the result to the field's
 * declared type with castView, and assigns it. The quoted field text goes with each call so the
 * Finder can name the field in its error when a view is missing or has the wrong type. unbind
 * nulls the same set of fields. bind has to run before the fragment reads any of these fields.
 */
package com.fendatix.tspmobile.ui.main.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.circleprogressview.CircleProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMainFragment$$ViewBinder<T extends HomeMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each assignment is independent, so their order does not matter. A missing id makes
        // findRequiredView fail at bind time instead of leaving the field null.
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTvHomeLock = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_lock, "field 'mTvHomeLock'"), R.id.tv_home_lock, "field 'mTvHomeLock'");
        target.mTvHomeBackTruck = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_backTruck, "field 'mTvHomeBackTruck'"), R.id.tv_home_backTruck, "field 'mTvHomeBackTruck'");
        target.mTvHomeFindCar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_findCar, "field 'mTvHomeFindCar'"), R.id.tv_home_findCar, "field 'mTvHomeFindCar'");
        // Layout ids do not always match field names. funtion_card fills mRecyclerview,
        // tv_running_oil_per_value fills mTvBatterVoltage, and rl_home_car_status fills
        // mRlImageCar. Search by id, not by field name, when you change the layout.
        target.mRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.funtion_card, "field 'mRecyclerview'"), R.id.funtion_card, "field 'mRecyclerview'");
        target.mUnityContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.unity_container, "field 'mUnityContainer'"), R.id.unity_container, "field 'mUnityContainer'");
        target.mTvHomeUnlock = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_unlock, "field 'mTvHomeUnlock'"), R.id.tv_home_unlock, "field 'mTvHomeUnlock'");
        target.mTvHomeLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_location, "field 'mTvHomeLocation'"), R.id.tv_home_location, "field 'mTvHomeLocation'");
        target.mTvNaviMilesValues = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_navi_miles_values, "field 'mTvNaviMilesValues'"), R.id.tv_navi_miles_values, "field 'mTvNaviMilesValues'");
        target.mTvBatterVoltage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_running_oil_per_value, "field 'mTvBatterVoltage'"), R.id.tv_running_oil_per_value, "field 'mTvBatterVoltage'");
        target.mTvRemainOilsValues = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remain_oils_values, "field 'mTvRemainOilsValues'"), R.id.tv_remain_oils_values, "field 'mTvRemainOilsValues'");
        target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mRlTitleCarData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_carData, "field 'mRlTitleCarData'"), R.id.rl_title_carData, "field 'mRlTitleCarData'");
        target.mRlImageCar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_home_car_status, "field 'mRlImageCar'"), R.id.rl_home_car_status, "field 'mRlImageCar'");
        target.mTvHomeTry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_try_message, "field 'mTvHomeTry'"), R.id.tv_home_try_message, "field 'mTvHomeTry'");
        target.mIvMessageList = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_message_list, "field 'mIvMessageList'"), R.id.iv_message_list, "field 'mIvMessageList'");
        target.mIvMessageTip = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_message_tip, "field 'mIvMessageTip'"), R.id.iv_message_tip, "field 'mIvMessageTip'");
        target.mTvHandleBrake = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_handle_brake, "field 'mTvHandleBrake'"), R.id.tv_handle_brake, "field 'mTvHandleBrake'");
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_scrollview, "field 'mSmartRefreshLayout'"), R.id.refresh_scrollview, "field 'mSmartRefreshLayout'");
        target.mFlOpenTrunk = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_open_trunk, "field 'mFlOpenTrunk'"), R.id.fl_open_trunk, "field 'mFlOpenTrunk'");
        target.mFlFindCar = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_find_car, "field 'mFlFindCar'"), R.id.fl_find_car, "field 'mFlFindCar'");
        // The cast must match the widget class in the layout. Here the layout view must be an
        // AppCompatTextView or a subclass of it.
        target.mTvRescueCarMessage = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rescue_car_message, "field 'mTvRescueCarMessage'"), R.id.tv_rescue_car_message, "field 'mTvRescueCarMessage'");
        target.mRlRescueInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_rescue_info, "field 'mRlRescueInfo'"), R.id.rl_rescue_info, "field 'mRlRescueInfo'");
        // The fragment drives this custom progress view during 3D model loading, so the layout has
        // to declare that exact class under this id.
        target.mCircleProgressView = (CircleProgressView) finder.castView((View) finder.findRequiredView(source, R.id.circle_progress_view, "field 'mCircleProgressView'"), R.id.circle_progress_view, "field 'mCircleProgressView'");
        target.mTvUpdateTimeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_update_time_value, "field 'mTvUpdateTimeValue'"), R.id.tv_update_time_value, "field 'mTvUpdateTimeValue'");
    }

    @Override
    public void unbind(T target) {
        // This list must mirror bind field for field. A field that is bound but not nulled here
        // keeps the fragment pointing at a destroyed view hierarchy.
        target.mToolbar = null;
        target.mTvHomeLock = null;
        target.mTvHomeBackTruck = null;
        target.mTvHomeFindCar = null;
        target.mRecyclerview = null;
        target.mUnityContainer = null;
        target.mTvHomeUnlock = null;
        target.mTvHomeLocation = null;
        target.mTvNaviMilesValues = null;
        target.mTvBatterVoltage = null;
        target.mTvRemainOilsValues = null;
        target.mToolbarTitle = null;
        target.mRlTitleCarData = null;
        target.mRlImageCar = null;
        target.mTvHomeTry = null;
        target.mIvMessageList = null;
        target.mIvMessageTip = null;
        target.mTvHandleBrake = null;
        target.mSmartRefreshLayout = null;
        target.mFlOpenTrunk = null;
        target.mFlFindCar = null;
        target.mTvRescueCarMessage = null;
        target.mRlRescueInfo = null;
        target.mCircleProgressView = null;
        target.mTvUpdateTimeValue = null;
    }
}
