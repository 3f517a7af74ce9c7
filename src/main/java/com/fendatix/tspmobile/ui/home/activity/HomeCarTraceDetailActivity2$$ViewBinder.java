/*
 * Binds the views of HomeCarTraceDetailActivity2 by resource id into its package-visible fields,
 * and clears them again on unbind. bind looks up each view in the given source, casts it to the
 * field's type and assigns it. unbind sets those same twelve fields back to null.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;

public class HomeCarTraceDetailActivity2$$ViewBinder<T extends HomeCarTraceDetailActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView throws if the id is not present in source. The quoted
   * field description is the name used in that error message. The cast target is inferred from the
   * field being assigned, so a view of the wrong type fails at castView. Every assignment depends
   * on the layout set for the activity containing all twelve ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.tv_cartrace_detail_start, "field 'mTvCartraceDetailStart'");
    target.mTvCartraceDetailStart = finder.castView(view, R.id.tv_cartrace_detail_start, "field 'mTvCartraceDetailStart'");
    view = finder.findRequiredView(source, R.id.tv_cartrace_detail_end, "field 'mTvCartraceDetailEnd'");
    target.mTvCartraceDetailEnd = finder.castView(view, R.id.tv_cartrace_detail_end, "field 'mTvCartraceDetailEnd'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_running_time, "field 'mTvRunningTime'");
    target.mTvRunningTime = finder.castView(view, R.id.tv_running_time, "field 'mTvRunningTime'");
    view = finder.findRequiredView(source, R.id.tv_runing_miles, "field 'mTvRuningMiles'");
    target.mTvRuningMiles = finder.castView(view, R.id.tv_runing_miles, "field 'mTvRuningMiles'");
    view = finder.findRequiredView(source, R.id.rl_car_trace_detail, "field 'mRlCarTraceDetail'");
    target.mRlCarTraceDetail = finder.castView(view, R.id.rl_car_trace_detail, "field 'mRlCarTraceDetail'");
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  /**
   * Nulls exactly the twelve fields assigned in bind, so the target holds no view references
   * afterwards. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mapView = null;
    target.mLoadedTip = null;
    target.mTvCartraceDetailStart = null;
    target.mTvCartraceDetailEnd = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvRunningTime = null;
    target.mTvRuningMiles = null;
    target.mRlCarTraceDetail = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
  }
}
