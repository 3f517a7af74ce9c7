/*
 * Wires five views of the car-selection screen onto the activity's fields, each found by its id
 * and cast to the field's type. bind must run before any of these fields is used, and unbind
 * clears them again.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class CarSelectActivity$$ViewBinder<T extends CarSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so the bind fails with a message naming the field
   * if an id is absent from the inflated layout. The view found is then cast to the field's
   * declared type.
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
  }

  /**
   * Drops every reference taken in bind, so the views are not held after the activity lets them
   * go.
   */
  @Override public void unbind(T target) {
    target.mRecyclerview = null;
    target.mToolbar = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mLoadedTip = null;
  }
}
