/*
 * Binds BaseWebActivity's menu view, title, toolbar and web view fields by resource id when bind
 * runs; the finder fails if a required view is absent. unbind clears the same four fields so the
 * activity drops its view references.
 */
package com.fendatix.tspmobile.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.baseWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.baseWebView, "field 'mWebView'");
  }

  /**
   * This must clear exactly the fields set in bind; a field left out would keep its view alive
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mWebView = null;
  }
}
