/*
 * Binds the tab_layout view of a MainActivity to its mTabLayout field through ButterKnife's
 * Finder, and sets the field back to null on unbind.
 */
package com.fendatix.tspmobile.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name is given as the description that ButterKnife reports if the required view is
    // absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (CommonTabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
  }
}
