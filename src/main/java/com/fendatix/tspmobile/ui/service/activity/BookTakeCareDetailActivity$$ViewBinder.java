/*
 * Binds the activity's view fields from its layout and clears them again. bind looks up each view
 * by resource id through the finder, then casts it to the type of the field it is stored in.
 * unbind sets the same twenty-four fields back to null, so the activity keeps no view references
 * once it is unbound. bind must run before any of these fields is read, and after unbind every one
 * of them is null.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

/**
 * T is bounded by the activity so the binder can assign the activity's package-private view fields
 * directly, which is why it sits in the same package as the activity.
 */
public class BookTakeCareDetailActivity$$ViewBinder<T extends BookTakeCareDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and source is handed unchanged to each
    // findRequiredView call.
    View view;
    // Each field takes two steps. findRequiredView fails when the id is absent from source, and
    // castView converts the found View to the field's type, failing if it is a different class.
    // The description string names the field in either failure, so a layout change that drops or
    // retypes a view is reported against the field it breaks.
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The id passed here must match the layout's id and the activity's @Bind annotation exactly,
    // or the lookup fails when bind runs.
    view = finder.findRequiredView(source, R.id.recyclervew, "field 'mRecyclervew'");
    target.mRecyclervew = finder.castView(view, R.id.recyclervew, "field 'mRecyclervew'");
    view = finder.findRequiredView(source, R.id.tv_month_value, "field 'mTvMonthValue'");
    target.mTvMonthValue = finder.castView(view, R.id.tv_month_value, "field 'mTvMonthValue'");
    view = finder.findRequiredView(source, R.id.recyclerview_take_care, "field 'mRecyclerviewTakeCare'");
    target.mRecyclerviewTakeCare = finder.castView(view, R.id.recyclerview_take_care, "field 'mRecyclerviewTakeCare'");
    view = finder.findRequiredView(source, R.id.tv_book_now, "field 'mTvBookNow'");
    target.mTvBookNow = finder.castView(view, R.id.tv_book_now, "field 'mTvBookNow'");
    view = finder.findRequiredView(source, R.id.recyclerview_vip, "field 'mRecyclerviewVip'");
    target.mRecyclerviewVip = finder.castView(view, R.id.recyclerview_vip, "field 'mRecyclerviewVip'");
    view = finder.findRequiredView(source, R.id.tv_time_selected, "field 'mTvTimeSelected'");
    target.mTvTimeSelected = finder.castView(view, R.id.tv_time_selected, "field 'mTvTimeSelected'");
    view = finder.findRequiredView(source, R.id.ll_vip_and_time, "field 'mLlVipAndTime'");
    target.mLlVipAndTime = finder.castView(view, R.id.ll_vip_and_time, "field 'mLlVipAndTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.id_right_value, "field 'mIdRightValue'");
    target.mIdRightValue = finder.castView(view, R.id.id_right_value, "field 'mIdRightValue'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_nearest, "field 'mTvNearest'");
    target.mTvNearest = finder.castView(view, R.id.tv_nearest, "field 'mTvNearest'");
    view = finder.findRequiredView(source, R.id.tv_runing_time_value, "field 'mTvRuningTimeValue'");
    target.mTvRuningTimeValue = finder.castView(view, R.id.tv_runing_time_value, "field 'mTvRuningTimeValue'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'mTvCall'");
    target.mTvCall = finder.castView(view, R.id.tv_call, "field 'mTvCall'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_deduct_price, "field 'mTvDeductPrice'");
    target.mTvDeductPrice = finder.castView(view, R.id.tv_deduct_price, "field 'mTvDeductPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_expect_value, "field 'mTvTotalExpectValue'");
    target.mTvTotalExpectValue = finder.castView(view, R.id.tv_total_expect_value, "field 'mTvTotalExpectValue'");
    view = finder.findRequiredView(source, R.id.id_car_info, "field 'mIdCarInfo'");
    target.mIdCarInfo = finder.castView(view, R.id.id_car_info, "field 'mIdCarInfo'");
    view = finder.findRequiredView(source, R.id.id_takecare_num_value, "field 'mIdTakecareNumValue'");
    target.mIdTakecareNumValue = finder.castView(view, R.id.id_takecare_num_value, "field 'mIdTakecareNumValue'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain'");
    target.mTvExplain = finder.castView(view, R.id.tv_explain, "field 'mTvExplain'");
    view = finder.findRequiredView(source, R.id.tv_free_des, "field 'mTvFreeDes'");
    target.mTvFreeDes = finder.castView(view, R.id.tv_free_des, "field 'mTvFreeDes'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigns, in the same order. A field added to bind needs a
    // matching line here, or that view stays referenced after unbind.
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclervew = null;
    target.mTvMonthValue = null;
    target.mRecyclerviewTakeCare = null;
    target.mTvBookNow = null;
    target.mRecyclerviewVip = null;
    target.mTvTimeSelected = null;
    target.mLlVipAndTime = null;
    target.mTvTitle = null;
    target.mIdRightValue = null;
    target.mTvStoreName = null;
    target.mTvNearest = null;
    target.mTvRuningTimeValue = null;
    target.mTvCall = null;
    target.mTvAddress = null;
    target.mTvTotalPrice = null;
    target.mTvDeductPrice = null;
    target.mTvTotalExpectValue = null;
    target.mIdCarInfo = null;
    target.mIdTakecareNumValue = null;
    target.mTvExplain = null;
    target.mTvFreeDes = null;
  }
}
