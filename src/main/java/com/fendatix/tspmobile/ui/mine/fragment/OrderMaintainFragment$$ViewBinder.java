/*
 * Looks up the fragment's status tip, refresh layout and list by resource id in the inflated view
 * and stores each one, cast to its field's type, on the fragment. unbind nulls the same three
 * fields, so the fragment keeps no view references after it runs.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class OrderMaintainFragment$$ViewBinder<T extends OrderMaintainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
  }

  @Override
  public void unbind(T target) {
    target.mLoadedTip = null;
    target.mRefreshLayout = null;
    target.mList = null;
  }
}
