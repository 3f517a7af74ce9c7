/*
 * Binds the activity's views to its fields by resource id, and clears those fields again when
 * unbound. bind looks up each required view, casts it to the matching field, and gives the two
 * safe-code rows click listeners that forward to target.onClick. unbind sets the same nine fields
 * back to null.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.tspmobile.R;

@SuppressWarnings("unchecked")
public class CarCtrlSettingActivity$$ViewBinder<T extends CarCtrlSettingActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is missing from the layout, and the quoted text names
		// the field in that error.
		view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
		target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
		target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.fingerContrl, "field 'mFingerContrl'");
		target.mFingerContrl = finder.castView(view, R.id.fingerContrl, "field 'mFingerContrl'");
		view = finder.findRequiredView(source, R.id.safeToggleButton, "field 'mSafeToggleButton'");
		target.mSafeToggleButton = finder.castView(view, R.id.safeToggleButton, "field 'mSafeToggleButton'");
		// The description names both the field and the method because this view also gets a click
		// listener below.
		view = finder.findRequiredView(source, R.id.rl_modify_safecode, "field 'mRlModifySafecode' and method 'onClick'");
		target.mRlModifySafecode = finder.castView(view, R.id.rl_modify_safecode, "field 'mRlModifySafecode'");
		// The debouncing listener drops a click that arrives right after another one, then passes
		// the view on to the activity's shared onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_forget_safecode, "field 'mRlForgetSafecode' and method 'onClick'");
		target.mRlForgetSafecode = finder.castView(view, R.id.rl_forget_safecode, "field 'mRlForgetSafecode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_safeCode_change, "field 'mLlSafeCodeChange'");
		target.mLlSafeCodeChange = finder.castView(view, R.id.ll_safeCode_change, "field 'mLlSafeCodeChange'");
		view = finder.findRequiredView(source, R.id.rl_finger_ctl, "field 'mRlFingerCtl'");
		target.mRlFingerCtl = finder.castView(view, R.id.rl_finger_ctl, "field 'mRlFingerCtl'");
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared here; the click listeners set in bind stay on the
		// views.
		target.mActionMenuView = null;
		target.mToolbarTitle = null;
		target.mToolbar = null;
		target.mFingerContrl = null;
		target.mSafeToggleButton = null;
		target.mRlModifySafecode = null;
		target.mRlForgetSafecode = null;
		target.mLlSafeCodeChange = null;
		target.mRlFingerCtl = null;
	}
}
