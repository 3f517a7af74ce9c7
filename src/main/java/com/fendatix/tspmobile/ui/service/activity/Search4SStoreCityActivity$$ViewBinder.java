/*
 * Connects the city search screen to its layout: bind finds the toolbar and loading-tip views by
 * id in the source, treats each as required, and casts it into the target's field.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.CNToolbar;

public class Search4SStoreCityActivity$$ViewBinder<T extends Search4SStoreCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
  }

  /**
   * Clears both fields so the target no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mLoadedTip = null;
  }
}
