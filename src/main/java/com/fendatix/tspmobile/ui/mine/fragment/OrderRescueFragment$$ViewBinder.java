/*
 * Finds the recycler view, status tip and refresh layout by resource id in the inflated view and
 * assigns each one, cast to its field type, to the rescue fragment. unbind sets those three fields
 * back to null, so the fragment no longer refers to the views.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class OrderRescueFragment$$ViewBinder<T extends OrderRescueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerview = null;
    target.mLoadedTip = null;
    target.mRefreshLayout = null;
  }
}
