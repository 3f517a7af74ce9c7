/*
 * Binds the views of ServiceStationListActivity by resource id into its package-visible fields and
 * clears them again. bind looks up each required view in the source through the ButterKnife finder
 * and casts it to the field's declared type. It passes a field description that the finder uses in
 * its messages. unbind nulls the same twelve fields so the activity no longer holds the views.
 * bind must run before the activity touches any of these fields, and after unbind they are all
 * null.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type bound T is the activity or a subclass, so the assignments reach its fields directly;
 * those fields must not be private for this to compile.
 */
public class ServiceStationListActivity$$ViewBinder<T extends ServiceStationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the single view local: find the view by id, then cast it to the target
    // field's type. Every lookup is a required one, so a layout lacking any of these ids fails
    // during bind instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.edit_query, "field 'mEditQuery'");
    target.mEditQuery = finder.castView(view, R.id.edit_query, "field 'mEditQuery'");
    view = finder.findRequiredView(source, R.id.deleteAll, "field 'mDeleteAll'");
    target.mDeleteAll = finder.castView(view, R.id.deleteAll, "field 'mDeleteAll'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so a view field read after unbind
   * is null rather than a stale view.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerview = null;
    target.mToolbar = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mLoadedTip = null;
    target.mRefreshLayout = null;
    target.mTvLocation = null;
    target.mEditQuery = null;
    target.mDeleteAll = null;
    target.mProgress = null;
    target.mRlSearch = null;
    target.mLlSearch = null;
  }
}
