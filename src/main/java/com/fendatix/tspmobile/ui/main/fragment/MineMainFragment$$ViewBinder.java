/*
 * Connects MineMainFragment's view fields to the views in its inflated layout, and later releases
 * them. bind looks up each layout id through the Finder, checks that the view has the field's
 * type, and assigns it to the target. unbind sets the same fields back to null. bind must run
 * after the layout exists and before the fragment reads any field, and unbind only after the
 * fragment has stopped touching them. The two methods must list the same fields, or a view stays
 * referenced after unbind.
 */
package com.fendatix.tspmobile.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

/**
 * Generic over T so the same binder serves MineMainFragment or any subclass. ButterKnife finds
 * this class by the target's class name with the $$ViewBinder suffix, so the class name must stay
 * in step with the fragment's name.
 */
public class MineMainFragment$$ViewBinder<T extends com.fendatix.tspmobile.ui.main.fragment.MineMainFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object that holds the view hierarchy. For a fragment this is normally its root
   * view, and the Finder decides how ids are searched in it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws, quoting the description string, when the id is absent. A layout
    // that lacks any of these ids therefore fails here, at bind time, instead of causing a later
    // null dereference. castView then converts the view to the field's declared type and reports
    // the same field name if the cast fails.
    target.mActionMenuView = finder.castView((View) finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
    target.mToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mIvUserImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_img, "field 'mIvUserImg'"), R.id.iv_user_img, "field 'mIvUserImg'");
    target.mTvMobilephone = finder.castView((View) finder.findRequiredView(source, R.id.tv_mobilephone, "field 'mTvMobilephone'"), R.id.tv_mobilephone, "field 'mTvMobilephone'");
    target.mIvMineCar = finder.castView((View) finder.findRequiredView(source, R.id.iv_mine_car, "field 'mIvMineCar'"), R.id.iv_mine_car, "field 'mIvMineCar'");
    target.mTvCarNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'"), R.id.tv_car_num, "field 'mTvCarNum'");
    target.mRlCarInfo = finder.castView((View) finder.findRequiredView(source, R.id.rl_car_info, "field 'mRlCarInfo'"), R.id.rl_car_info, "field 'mRlCarInfo'");
    target.mTvFunctionDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_function_des, "field 'mTvFunctionDes'"), R.id.tv_function_des, "field 'mTvFunctionDes'");
    target.mRlOtherFunction = finder.castView((View) finder.findRequiredView(source, R.id.rl_other_function, "field 'mRlOtherFunction'"), R.id.rl_other_function, "field 'mRlOtherFunction'");
    target.mRlCarBind = finder.castView((View) finder.findRequiredView(source, R.id.rl_car_bind, "field 'mRlCarBind'"), R.id.rl_car_bind, "field 'mRlCarBind'");
    target.mRlMyDestination = finder.castView((View) finder.findRequiredView(source, R.id.rl_my_destination, "field 'mRlMyDestination'"), R.id.rl_my_destination, "field 'mRlMyDestination'");
    target.mRlMyDefence = finder.castView((View) finder.findRequiredView(source, R.id.rl_my_defence, "field 'mRlMyDefence'"), R.id.rl_my_defence, "field 'mRlMyDefence'");
    target.mTvMineGoTobind = finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_goTobind, "field 'mTvMineGoTobind'"), R.id.tv_mine_goTobind, "field 'mTvMineGoTobind'");
    target.mTvMycarMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_mycar_more, "field 'mTvMycarMore'"), R.id.tv_mycar_more, "field 'mTvMycarMore'");
    target.mRlCarDetail = finder.castView((View) finder.findRequiredView(source, R.id.rl_car_detail, "field 'mRlCarDetail'"), R.id.rl_car_detail, "field 'mRlCarDetail'");
    target.mTvCarType = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_type, "field 'mTvCarType'"), R.id.tv_car_type, "field 'mTvCarType'");
    target.mTvRemainTrafficValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_remain_traffic_value, "field 'mTvRemainTrafficValue'"), R.id.tv_remain_traffic_value, "field 'mTvRemainTrafficValue'");
    target.mTvRemainCalltimeValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_remain_calltime_value, "field 'mTvRemainCalltimeValue'"), R.id.tv_remain_calltime_value, "field 'mTvRemainCalltimeValue'");
    target.mRlCarTraffic = finder.castView((View) finder.findRequiredView(source, R.id.rl_car_traffic, "field 'mRlCarTraffic'"), R.id.rl_car_traffic, "field 'mRlCarTraffic'");
    target.mTvValidDateValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_valid_date_value, "field 'mTvValidDateValue'"), R.id.tv_valid_date_value, "field 'mTvValidDateValue'");
    target.mTvDataDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_data_des, "field 'mTvDataDes'"), R.id.tv_data_des, "field 'mTvDataDes'");
    target.mTvCallDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_des, "field 'mTvCallDes'"), R.id.tv_call_des, "field 'mTvCallDes'");
    // The view with id scrollView must be the custom ObservableScrollView, because the fragment
    // attaches its scroll listener through that type.
    target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    // Succeeds only if the layout declares a SmartRefreshLayout under this id, matching the field
    // type in the fragment.
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRlUserInfo = finder.castView((View) finder.findRequiredView(source, R.id.rl_user_info, "field 'mRlUserInfo'"), R.id.rl_user_info, "field 'mRlUserInfo'");
    target.mTvMytrafficCombo = finder.castView((View) finder.findRequiredView(source, R.id.tv_mytraffic_combo, "field 'mTvMytrafficCombo'"), R.id.tv_mytraffic_combo, "field 'mTvMytrafficCombo'");
    // mTitleBg is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    target.mTitleBg = (View) finder.findRequiredView(source, R.id.titleBg, "field 'mTitleBg'");
    target.mTvTrafficPurchase = finder.castView((View) finder.findRequiredView(source, R.id.tv_traffic_purchase, "field 'mTvTrafficPurchase'"), R.id.tv_traffic_purchase, "field 'mTvTrafficPurchase'");
    target.mLlTrafficActivite = finder.castView((View) finder.findRequiredView(source, R.id.ll_traffic_activite, "field 'mLlTrafficActivite'"), R.id.ll_traffic_activite, "field 'mLlTrafficActivite'");
    target.mLlSimInfo = finder.castView((View) finder.findRequiredView(source, R.id.ll_sim_info, "field 'mLlSimInfo'"), R.id.ll_sim_info, "field 'mLlSimInfo'");
    target.mBtTrafficActivate = finder.castView((View) finder.findRequiredView(source, R.id.bt_traffic_activate, "field 'mBtTrafficActivate'"), R.id.bt_traffic_activate, "field 'mBtTrafficActivate'");
    target.mTvOrderState = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'"), R.id.tv_order_state, "field 'mTvOrderState'");
    target.mRlOrderListEnter = finder.castView((View) finder.findRequiredView(source, R.id.rl_order_list_enter, "field 'mRlOrderListEnter'"), R.id.rl_order_list_enter, "field 'mRlOrderListEnter'");
    target.mLlBalanceAndIntegrate = finder.castView((View) finder.findRequiredView(source, R.id.ll_balance_and_integrate, "field 'mLlBalanceAndIntegrate'"), R.id.ll_balance_and_integrate, "field 'mLlBalanceAndIntegrate'");
    // The field name and the id differ here: mRlOrderRoot is bound to rl_order_info. Renaming
    // either side must keep this pairing intact.
    target.mRlOrderRoot = finder.castView((View) finder.findRequiredView(source, R.id.rl_order_info, "field 'mRlOrderRoot'"), R.id.rl_order_info, "field 'mRlOrderRoot'");
    // The settings entry in the toolbar. The fragment gives it its own click handler rather than
    // the shared onClick.
    target.mToolbarRightText = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'"), R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mTvBalanceValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_balance_value, "field 'mTvBalanceValue'"), R.id.tv_balance_value, "field 'mTvBalanceValue'");
    target.mTvIntegrateValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_integrate_value, "field 'mTvIntegrateValue'"), R.id.tv_integrate_value, "field 'mTvIntegrateValue'");
  }

  /**
   * After this runs, every field is null. Any fragment code that reaches these views later, such
   * as a presenter callback that arrives late, would fail with a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind assigned them, which keeps the two lists easy to
    // compare when a field is added or removed.
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mIvUserImg = null;
    target.mTvMobilephone = null;
    target.mIvMineCar = null;
    target.mTvCarNum = null;
    target.mRlCarInfo = null;
    target.mTvFunctionDes = null;
    target.mRlOtherFunction = null;
    target.mRlCarBind = null;
    target.mRlMyDestination = null;
    target.mRlMyDefence = null;
    target.mTvMineGoTobind = null;
    target.mTvMycarMore = null;
    target.mRlCarDetail = null;
    target.mTvCarType = null;
    target.mTvRemainTrafficValue = null;
    target.mTvRemainCalltimeValue = null;
    target.mRlCarTraffic = null;
    target.mTvValidDateValue = null;
    target.mTvDataDes = null;
    target.mTvCallDes = null;
    target.mScrollView = null;
    target.mRefreshLayout = null;
    target.mRlUserInfo = null;
    target.mTvMytrafficCombo = null;
    target.mTitleBg = null;
    target.mTvTrafficPurchase = null;
    target.mLlTrafficActivite = null;
    target.mLlSimInfo = null;
    target.mBtTrafficActivate = null;
    target.mTvOrderState = null;
    target.mRlOrderListEnter = null;
    target.mLlBalanceAndIntegrate = null;
    target.mRlOrderRoot = null;
    target.mToolbarRightText = null;
    target.mTvBalanceValue = null;
    target.mTvIntegrateValue = null;
  }
}
