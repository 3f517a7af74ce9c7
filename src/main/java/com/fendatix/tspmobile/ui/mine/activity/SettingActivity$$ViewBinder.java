/*
 * Binds the settings screen's views to the activity's fields and routes clicks on its six settings
 * rows to the activity's onClick. bind looks up each id in the source, casts the view to the
 * field's type and stores it, and for clickable rows also attaches a listener. unbind later sets
 * the same nine fields back to null, so it belongs after bind.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.tspmobile.R;

/**
 * Generic over the activity type so that a subclass of SettingActivity can reuse this binder.
 * Fields are assigned directly, so they must stay non-private in the activity, which shares this
 * package.
 */
public class SettingActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the layout
    // lacks the id. A renamed or removed id therefore breaks binding at once instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rl_passwd_setting, "field 'mRlPasswdSetting' and method 'onClick'");
    target.mRlPasswdSetting = finder.castView(view, R.id.rl_passwd_setting, "field 'mRlPasswdSetting'");
    // Each row gets its own debouncing listener, but all of them forward to the single
    // target.onClick, which tells the rows apart by view id. These listeners keep a reference to
    // target, and unbind does not remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_us, "field 'mRlAboutUs' and method 'onClick'");
    target.mRlAboutUs = finder.castView(view, R.id.rl_about_us, "field 'mRlAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'mRlFeedback' and method 'onClick'");
    target.mRlFeedback = finder.castView(view, R.id.rl_feedback, "field 'mRlFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_helping_center, "field 'mRlHelpingCenter' and method 'onClick'");
    target.mRlHelpingCenter = finder.castView(view, R.id.rl_helping_center, "field 'mRlHelpingCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_car_control_setting, "field 'mRlCarControlSetting' and method 'onClick'");
    target.mRlCarControlSetting = finder.castView(view, R.id.rl_car_control_setting, "field 'mRlCarControlSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_car_func_setting, "field 'mRlCarFunctionSetting' and method 'onClick'");
    target.mRlCarFunctionSetting = finder.castView(view, R.id.rl_car_func_setting, "field 'mRlCarFunctionSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRlPasswdSetting = null;
    target.mRlAboutUs = null;
    target.mRlFeedback = null;
    target.mRlHelpingCenter = null;
    target.mRlCarControlSetting = null;
    target.mRlCarFunctionSetting = null;
  }
}
