/*
 * Binds the views of PassWdSettingActivity's layout into its package-private fields and clears
 * them again. Butter Knife calls bind with the view source when the activity binds, and unbind
 * when it is released. Each field is looked up by its resource id, cast to the field's type, and
 * later set back to null.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.ToggleButton;

/**
 * The type bound T extends the activity so the binder can assign its fields directly, which needs
 * them to be non-private and in the same package.
 */
public class PassWdSettingActivity$$ViewBinder<T extends PassWdSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // source, so all eight views must exist in the layout.
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.ll_loginPasswd_modify, "field 'mLlLoginPasswdInfo'");
        target.mLlLoginPasswdInfo = finder.castView(view, R.id.ll_loginPasswd_modify, "field 'mLlLoginPasswdInfo'");
        view = finder.findRequiredView(source, R.id.fingerToggleButton, "field 'mFingerButton'");
        target.mFingerButton = finder.castView(view, R.id.fingerToggleButton, "field 'mFingerButton'");
        view = finder.findRequiredView(source, R.id.rl_modifyGestrue, "field 'mRlModifyGestrue'");
        target.mRlModifyGestrue = finder.castView(view, R.id.rl_modifyGestrue, "field 'mRlModifyGestrue'");
        view = finder.findRequiredView(source, R.id.getureToggleButton, "field 'mGestureButton'");
        target.mGestureButton = finder.castView(view, R.id.getureToggleButton, "field 'mGestureButton'");
        view = finder.findRequiredView(source, R.id.rl_finger_unlock, "field 'mRlFingerUnlock'");
        target.mRlFingerUnlock = finder.castView(view, R.id.rl_finger_unlock, "field 'mRlFingerUnlock'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind, so the activity holds no view references after unbind.
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mLlLoginPasswdInfo = null;
        target.mFingerButton = null;
        target.mRlModifyGestrue = null;
        target.mGestureButton = null;
        target.mRlFingerUnlock = null;
    }
}
