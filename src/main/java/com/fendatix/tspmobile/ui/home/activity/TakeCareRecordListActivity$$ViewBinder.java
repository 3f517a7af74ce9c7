/*
 * Fills six view fields of a TakeCareRecordListActivity from its layout through ButterKnife and
 * clears them again. bind looks each view up by its R.id and casts it to the field's type; unbind
 * sets the same six fields back to null, so the activity must not use them after unbinding.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakeCareRecordListActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.home.activity.TakeCareRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the quoted field, when the id is absent from source, and
    // castView fails likewise on a view of another type, so a layout change shows up here rather
    // than as a later null field.
    target.mRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mLoadedTip = (LoadingTip) finder.castView((View) finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'"), R.id.loadedTip, "field 'mLoadedTip'");
    target.mActionMenuView = (ActionMenuView) finder.castView((View) finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
    target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Resets exactly the fields bind assigned, so the target no longer holds the views.
    target.mRecyclerview = null;
    target.mToolbar = null;
    target.mLoadedTip = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mRefreshLayout = null;
  }
}
