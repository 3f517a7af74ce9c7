/*
 * Binds the fence screen's toolbar and view pager fields to their layout views by id, and sets
 * both back to null on unbind. A missing view makes bind fail with the quoted field name.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class CarFenceActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.activity.CarFenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mViewpager = null;
  }
}
