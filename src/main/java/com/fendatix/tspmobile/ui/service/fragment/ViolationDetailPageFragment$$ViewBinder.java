/*
 * Fills the three view fields of a ViolationDetailPageFragment from its layout by id and clears
 * them again on unbind; each lookup is required, so a missing id fails at bind time with the field
 * name in the message.
 */
package com.fendatix.tspmobile.ui.service.fragment;

import android.view.View;

import com.fendatix.tspmobile.R;

public class ViolationDetailPageFragment$$ViewBinder<T extends com.fendatix.tspmobile.ui.service.fragment.ViolationDetailPageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Nulls the fields so the fragment no longer references the bound views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerview = null;
    target.mLoadedTip = null;
    target.mRefreshLayout = null;
  }
}
