/*
 * Copies views from an inflated layout into the view fields of TakeCareOrderDetailActivity, and
 * later clears them. bind looks up each required id in source, casts the found view to the
 * declared field type and assigns it to target. unbind sets the same fields back to null in the
 * same order. The activity's code reads these fields from initView onward, so bind must have run
 * before then, and no field may be read after unbind.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

/**
 * The type bound T extends the activity, so the binder can write the package-private fields of
 * that activity or of any subclass. This works only because the binder sits in the same package as
 * those fields.
 */
public class TakeCareOrderDetailActivity$$ViewBinder<T extends TakeCareOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where views come from, and source is the object it searches. The quoted field
   * description is used only to build the error message when a lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value lives only from its findRequiredView call
    // until the castView on the next line.
    View view;
    // findRequiredView throws instead of returning null when the id is absent. A layout that drops
    // any of these ids therefore fails here at bind time, not later with a NullPointerException
    // inside the activity.
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    // castView converts the view to the field's declared type, inferred from the assignment (here
    // ActionMenuView). If the layout holds a different widget class under this id, the cast fails
    // here, with the field named in the message.
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_order_paytime, "field 'mTvOrderPaytime'");
    target.mTvOrderPaytime = finder.castView(view, R.id.tv_order_paytime, "field 'mTvOrderPaytime'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.tv_orderId, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_status_value, "field 'mTvStatusValue'");
    target.mTvStatusValue = finder.castView(view, R.id.tv_status_value, "field 'mTvStatusValue'");
    view = finder.findRequiredView(source, R.id.tv_oilbonus_value, "field 'mTvOilbonusValue'");
    target.mTvOilbonusValue = finder.castView(view, R.id.tv_oilbonus_value, "field 'mTvOilbonusValue'");
    // Row containers are bound apart from the text views inside them. The activity switches the
    // containers' visibility per order status and writes text only into the inner text views.
    view = finder.findRequiredView(source, R.id.ll_oil_bonus, "field 'mLlOilBonus'");
    target.mLlOilBonus = finder.castView(view, R.id.ll_oil_bonus, "field 'mLlOilBonus'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo'");
    target.mTvCarNo = finder.castView(view, R.id.tv_car_no, "field 'mTvCarNo'");
    view = finder.findRequiredView(source, R.id.tv_takecare_num, "field 'mTvTakecareNum'");
    target.mTvTakecareNum = finder.castView(view, R.id.tv_takecare_num, "field 'mTvTakecareNum'");
    view = finder.findRequiredView(source, R.id.ll_takecare_num, "field 'mLlTakecareNum'");
    target.mLlTakecareNum = finder.castView(view, R.id.ll_takecare_num, "field 'mLlTakecareNum'");
    view = finder.findRequiredView(source, R.id.tv_booktime_value, "field 'mTvBooktimeValue'");
    target.mTvBooktimeValue = finder.castView(view, R.id.tv_booktime_value, "field 'mTvBooktimeValue'");
    view = finder.findRequiredView(source, R.id.tv_start_time_value, "field 'mTvStartTimeValue'");
    target.mTvStartTimeValue = finder.castView(view, R.id.tv_start_time_value, "field 'mTvStartTimeValue'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time_value, "field 'mTvEndTimeValue'");
    target.mTvEndTimeValue = finder.castView(view, R.id.tv_end_time_value, "field 'mTvEndTimeValue'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
    target.mLlEndTime = finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
    view = finder.findRequiredView(source, R.id.tv_expected_endtime_value, "field 'mTvExpectedEndtimeValue'");
    target.mTvExpectedEndtimeValue = finder.castView(view, R.id.tv_expected_endtime_value, "field 'mTvExpectedEndtimeValue'");
    view = finder.findRequiredView(source, R.id.ll_expected_end_time, "field 'mLlExpectedEndTime'");
    target.mLlExpectedEndTime = finder.castView(view, R.id.ll_expected_end_time, "field 'mLlExpectedEndTime'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_address_value, "field 'mTvAddressValue'");
    target.mTvAddressValue = finder.castView(view, R.id.tv_address_value, "field 'mTvAddressValue'");
    view = finder.findRequiredView(source, R.id.tv_call_value, "field 'mTvCallValue'");
    target.mTvCallValue = finder.castView(view, R.id.tv_call_value, "field 'mTvCallValue'");
    view = finder.findRequiredView(source, R.id.tv_runningtime_value, "field 'mTvRunningtimeValue'");
    target.mTvRunningtimeValue = finder.castView(view, R.id.tv_runningtime_value, "field 'mTvRunningtimeValue'");
    view = finder.findRequiredView(source, R.id.tv_pay_result, "field 'mTvPayResult'");
    target.mTvPayResult = finder.castView(view, R.id.tv_pay_result, "field 'mTvPayResult'");
    view = finder.findRequiredView(source, R.id.ll_total_pay_result, "field 'mLlTotalPayResult'");
    target.mLlTotalPayResult = finder.castView(view, R.id.ll_total_pay_result, "field 'mLlTotalPayResult'");
    view = finder.findRequiredView(source, R.id.tv_pay_expected, "field 'mTvPayExpected'");
    target.mTvPayExpected = finder.castView(view, R.id.tv_pay_expected, "field 'mTvPayExpected'");
    view = finder.findRequiredView(source, R.id.ll_total_pay_expected, "field 'mLlTotalPayExpected'");
    target.mLlTotalPayExpected = finder.castView(view, R.id.ll_total_pay_expected, "field 'mLlTotalPayExpected'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.tv_integrate, "field 'mTvIntegrate'");
    target.mTvIntegrate = finder.castView(view, R.id.tv_integrate, "field 'mTvIntegrate'");
    view = finder.findRequiredView(source, R.id.ll_evaluate_expected, "field 'mLlEvaluateExpected'");
    target.mLlEvaluateExpected = finder.castView(view, R.id.ll_evaluate_expected, "field 'mLlEvaluateExpected'");
    // The flow layout is cast to the activity's TagFlowLayout type; this is the view that later
    // receives the evaluation tag adapter.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    target.mIdFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'mIdFlowlayout'");
    view = finder.findRequiredView(source, R.id.ll_evaluated, "field 'mLlEvaluated'");
    target.mLlEvaluated = finder.castView(view, R.id.ll_evaluated, "field 'mLlEvaluated'");
    view = finder.findRequiredView(source, R.id.tv_book_again, "field 'mTvBookAgain'");
    target.mTvBookAgain = finder.castView(view, R.id.tv_book_again, "field 'mTvBookAgain'");
    view = finder.findRequiredView(source, R.id.tv_change_order, "field 'mTvChangeOrder'");
    target.mTvChangeOrder = finder.castView(view, R.id.tv_change_order, "field 'mTvChangeOrder'");
    // The root container is bound like every other view; the activity hides it on a load error and
    // shows it again when detail data arrives.
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
    target.mLlRootView = finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
    view = finder.findRequiredView(source, R.id.tv_consultant_name, "field 'mTvConsultantName'");
    target.mTvConsultantName = finder.castView(view, R.id.tv_consultant_name, "field 'mTvConsultantName'");
    view = finder.findRequiredView(source, R.id.ll_consultant, "field 'mLlConsultant'");
    target.mLlConsultant = finder.castView(view, R.id.ll_consultant, "field 'mLlConsultant'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_value, "field 'mTvEvaluateValue'");
    target.mTvEvaluateValue = finder.castView(view, R.id.tv_evaluate_value, "field 'mTvEvaluateValue'");
  }

  /**
   * Nulls the same fields that bind assigned, dropping the activity's references to the view tree;
   * the target object itself is kept. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbarRightText = null;
    target.mToolbar = null;
    target.mTvOrderPaytime = null;
    target.mTvOrderId = null;
    target.mTvStatusValue = null;
    target.mTvOilbonusValue = null;
    target.mLlOilBonus = null;
    target.mTvCarNo = null;
    target.mTvTakecareNum = null;
    target.mLlTakecareNum = null;
    target.mTvBooktimeValue = null;
    target.mTvStartTimeValue = null;
    target.mLlStartTime = null;
    target.mTvEndTimeValue = null;
    target.mLlEndTime = null;
    target.mTvExpectedEndtimeValue = null;
    target.mLlExpectedEndTime = null;
    target.mTvStoreName = null;
    target.mTvAddressValue = null;
    target.mTvCallValue = null;
    target.mTvRunningtimeValue = null;
    target.mTvPayResult = null;
    target.mLlTotalPayResult = null;
    target.mTvPayExpected = null;
    target.mLlTotalPayExpected = null;
    target.mTvSubmit = null;
    target.mTvIntegrate = null;
    target.mLlEvaluateExpected = null;
    target.mIdFlowlayout = null;
    target.mLlEvaluated = null;
    target.mTvBookAgain = null;
    target.mTvChangeOrder = null;
    target.mLlRootView = null;
    target.mTvConsultantName = null;
    target.mLlConsultant = null;
    target.mTvEvaluateValue = null;
  }
}
