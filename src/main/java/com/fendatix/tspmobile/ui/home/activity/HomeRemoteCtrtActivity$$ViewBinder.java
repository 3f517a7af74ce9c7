/*
 * Binds the five annotated view fields of HomeRemoteCtrtActivity by resource id on bind and sets
 * them back to null on unbind, following ButterKnife's per-class binder convention.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRemoteCtrtActivity$$ViewBinder<T extends HomeRemoteCtrtActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the source, and the quoted field
    // description goes into that error. castView then converts the view to the target field's
    // declared type.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field means the activity no longer holds views from the released layout
    // after unbinding.
    target.mToolbar = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
