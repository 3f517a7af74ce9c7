/*
 * Connects a GuidingActivity's pager and dot row to their fields. bind looks up each view by id,
 * casts it and stores it on the target, and unbind sets both fields back to null.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class GuidingActivity$$ViewBinder<T extends GuidingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_ViewPager, "field 'vPager'");
    target.vPager = (ViewPager) finder.castView(view, R.id.guide_ViewPager, "field 'vPager'");
    view = finder.findRequiredView(source, R.id.dot_Layout, "field 'mLayout'");
    target.mLayout = (LinearLayout) finder.castView(view, R.id.dot_Layout, "field 'mLayout'");
  }

  /**
   * Clears the two references set by bind.
   */
  @Override
  public void unbind(T target) {
    target.vPager = null;
    target.mLayout = null;
  }
}
