/*
 * Binds the six view fields of MyWalletActivity for ButterKnife. bind looks up each view by its
 * resource id in source, casts it to the field's type and assigns it to the matching field. unbind
 * sets the same six fields back to null.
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

public class MyWalletActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.activity.MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup searches source for an id that must be present in the inflated layout. The quoted
   * field description names the field in findRequiredView's failure message if the id is missing.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mActionMenuView = (ActionMenuView) finder.castView((View) finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
    target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mLoadedTip = (LoadingTip) finder.castView((View) finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'"), R.id.loadedTip, "field 'mLoadedTip'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity keeps no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadedTip = null;
  }
}
