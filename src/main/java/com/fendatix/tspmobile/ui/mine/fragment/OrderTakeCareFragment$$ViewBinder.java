/*
 * Looks up the loading tip, refresh layout and pinned-section list by resource id on a source and
 * stores each one, cast to its declared type, into the matching field of an OrderTakeCareFragment.
 * unbind nulls the same three fields so the fragment stops holding those views.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.PinnedSectionListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderTakeCareFragment$$ViewBinder<T extends OrderTakeCareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted field label is only the description the finder uses when it reports a missing or
    // mistyped view.
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (PinnedSectionListView) finder.castView(view, R.id.list, "field 'mList'");
  }

  @Override
  public void unbind(T target) {
    target.mLoadedTip = null;
    target.mRefreshLayout = null;
    target.mList = null;
  }
}
