/*
 * Binds the four view fields of the function settings screen from its layout, and clears them on
 * unbind.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendatix.tspmobile.R;

public class FunctionSettingActivity$$ViewBinder<T extends FunctionSettingActivity> implements ViewBinder<T> {
  /**
   * Each view is found by id as a required view and cast to its field's type. The quoted string
   * names the field in the error raised when the lookup or the cast fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toggleButton, "field 'mToggleButton'");
    target.mToggleButton = finder.castView(view, R.id.toggleButton, "field 'mToggleButton'");
  }

  /**
   * Sets the same four fields back to null, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mToggleButton = null;
  }
}
