/*
 * Connects AliasActivity's five view fields to their views. bind looks up each required view by
 * resource id in source, casts it and stores it in the matching target field. unbind sets the same
 * five fields back to null so the activity stops holding the views. The fields must be bound
 * before any code in the activity reads them.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

// Generated code from Butter Knife. Do not modify!
public class AliasActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.activity.AliasActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field when the id is missing, so a
    // layout without any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.et_alias, "field 'mAlias'");
    target.mAlias = finder.castView(view, R.id.et_alias, "field 'mAlias'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
  }

  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mAlias = null;
    target.mToolbarRightText = null;
  }
}
