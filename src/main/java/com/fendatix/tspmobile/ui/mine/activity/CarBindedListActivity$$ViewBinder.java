/*
 * Connects seven views of the car list layout to the matching fields of a CarBindedListActivity,
 * and releases them again. bind looks up each id through the finder, casts the view to the field's
 * declared type and stores it. unbind sets the same seven fields back to null, so a field added to
 * one method must also be added to the other.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public class CarBindedListActivity$$ViewBinder<T extends CarBindedListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines resolves one id in source. findRequiredView fails when the id is absent,
   * and the quoted field name is the text used in that failure, so a layout missing any of these
   * views stops binding at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
  }

  /**
   * Only the references are dropped and the views themselves are not touched, so the target must
   * not read these fields after this call.
   */
  @Override public void unbind(T target) {
    target.mRecyclerview = null;
    target.mToolbar = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mLoadedTip = null;
    target.mRefreshLayout = null;
    target.mToolbarRightText = null;
  }
}
