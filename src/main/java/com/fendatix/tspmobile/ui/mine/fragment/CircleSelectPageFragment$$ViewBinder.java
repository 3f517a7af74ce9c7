/*
 * ButterKnife binding for CircleSelectPageFragment: bind finds the required tv_killometer view in
 * source, casts it to the field's type and stores it in mTvKillometer, failing when that view is
 * missing; unbind sets the field back to null.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class CircleSelectPageFragment$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.fragment.CircleSelectPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_killometer, "field 'mTvKillometer'");
    target.mTvKillometer = finder.castView(view, R.id.tv_killometer, "field 'mTvKillometer'");
  }

  @Override public void unbind(T target) {
    target.mTvKillometer = null;
  }
}
