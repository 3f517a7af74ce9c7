/*
 * Binds the views of ServiceMainFragment's layout to its fields and clears them again. bind looks
 * up each required view by its resource id in the given source, casts it to the field's type and
 * stores it on the target. unbind sets the same five fields back to null, so the fragment stops
 * holding views that are gone.
 */
package com.fendatix.tspmobile.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceMainFragment$$ViewBinder<T extends ServiceMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks the id, so
    // a renamed id or a removed view surfaces here rather than as a later null.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mIrc'");
    target.mIrc = finder.castView(view, R.id.recyclerview, "field 'mIrc'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.iv_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // unbind must mirror bind field for field; a field bound above but not cleared here would keep
    // a view alive after the fragment's view is destroyed.
    target.mIrc = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mBanner = null;
    target.mRefreshLayout = null;
  }
}
