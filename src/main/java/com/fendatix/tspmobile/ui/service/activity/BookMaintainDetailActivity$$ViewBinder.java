/*
 * Connects the booking detail screen's layout views to the activity's fields, and clears them
 * again. bind looks up each view by resource id in the source through the Finder, casts it to the
 * field's declared type and assigns it. unbind sets the same nineteen fields back to null. bind
 * must run after the layout is in place, because findRequiredView fails for any id the layout
 * lacks and reports it with the given field description.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

/**
 * The type parameter lets the binder fill any subclass of the activity; it writes the
 * package-visible fields directly rather than through setters.
 */
public class BookMaintainDetailActivity$$ViewBinder<T extends BookMaintainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of lines finds the view, then casts and
    // stores it before the next lookup overwrites it.
    View view;
    // The quoted field description is only used in the failure message when this id is not found
    // in the source.
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    // castView casts to the field's declared type, so the widget class in the layout has to match
    // the field, here an ActionMenuView.
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The id is spelled recyclervew and has to match the layout resource exactly as written.
    view = finder.findRequiredView(source, R.id.recyclervew, "field 'mRecyclervew'");
    target.mRecyclervew = finder.castView(view, R.id.recyclervew, "field 'mRecyclervew'");
    view = finder.findRequiredView(source, R.id.tv_month_value, "field 'mTvMonthValue'");
    target.mTvMonthValue = finder.castView(view, R.id.tv_month_value, "field 'mTvMonthValue'");
    view = finder.findRequiredView(source, R.id.recyclerview_cost, "field 'mRecyclerviewCost'");
    target.mRecyclerviewCost = finder.castView(view, R.id.recyclerview_cost, "field 'mRecyclerviewCost'");
    view = finder.findRequiredView(source, R.id.tv_book_now, "field 'mTvBookNow'");
    target.mTvBookNow = finder.castView(view, R.id.tv_book_now, "field 'mTvBookNow'");
    view = finder.findRequiredView(source, R.id.recyclerview_timeselect, "field 'mRecyclerviewTimeselect'");
    target.mRecyclerviewTimeselect = finder.castView(view, R.id.recyclerview_timeselect, "field 'mRecyclerviewTimeselect'");
    // The id id_right_value is stored in mTvRightValue; the id and the field name differ, so a
    // search by one name will not find the other.
    view = finder.findRequiredView(source, R.id.id_right_value, "field 'mTvRightValue'");
    target.mTvRightValue = finder.castView(view, R.id.id_right_value, "field 'mTvRightValue'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_deduct_price, "field 'mTvDeductPrice'");
    target.mTvDeductPrice = finder.castView(view, R.id.tv_deduct_price, "field 'mTvDeductPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_expect_value, "field 'mTvTotalExpectValue'");
    target.mTvTotalExpectValue = finder.castView(view, R.id.tv_total_expect_value, "field 'mTvTotalExpectValue'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_store_name, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_nearest, "field 'mTvNearest'");
    target.mTvNearest = finder.castView(view, R.id.tv_nearest, "field 'mTvNearest'");
    view = finder.findRequiredView(source, R.id.tv_runing_time_value, "field 'mTvRuningTimeValue'");
    target.mTvRuningTimeValue = finder.castView(view, R.id.tv_runing_time_value, "field 'mTvRuningTimeValue'");
    view = finder.findRequiredView(source, R.id.tv_runing_oil_bonus, "field 'mTvRuningOilBonus'");
    target.mTvRuningOilBonus = finder.castView(view, R.id.tv_runing_oil_bonus, "field 'mTvRuningOilBonus'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'mTvCall'");
    target.mTvCall = finder.castView(view, R.id.tv_call, "field 'mTvCall'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.fl_no_time_select, "field 'mFlNoTimeSelect'");
    target.mFlNoTimeSelect = finder.castView(view, R.id.fl_no_time_select, "field 'mFlNoTimeSelect'");
  }

  /**
   * Clears each field that bind set so the activity keeps no references to the old views; any
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclervew = null;
    target.mTvMonthValue = null;
    target.mRecyclerviewCost = null;
    target.mTvBookNow = null;
    target.mRecyclerviewTimeselect = null;
    target.mTvRightValue = null;
    target.mTvTotalPrice = null;
    target.mTvDeductPrice = null;
    target.mTvTotalExpectValue = null;
    target.mTvStoreName = null;
    target.mTvNearest = null;
    target.mTvRuningTimeValue = null;
    target.mTvRuningOilBonus = null;
    target.mTvCall = null;
    target.mTvAddress = null;
    target.mFlNoTimeSelect = null;
  }
}
