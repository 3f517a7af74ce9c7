/*
 * ButterKnife binder for WelcomeActivity. bind finds the login and register views in the source,
 * casts them and stores them in mLogin and mRegister; unbind sets both fields back to null so the
 * activity keeps no view references.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
  }

  @Override public void unbind(T target) {
    target.mLogin = null;
    target.mRegister = null;
  }
}
