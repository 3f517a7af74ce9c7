/*
 * Binds the confirmation screen's views to the target activity's fields. bind finds each required
 * view by resource id in the source and casts it to the field's declared type. unbind clears those
 * same eight fields, so the views can be released.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class UserAuthenticationConfirmActivity$$ViewBinder<T extends UserAuthenticationConfirmActivity> implements butterknife.ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The description string names the field in the error ButterKnife raises when the view is
        // missing or of the wrong type, so a layout change fails here at bind time rather than
        // later.
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_idcard, "field 'mTvUserIdcard'");
        target.mTvUserIdcard = finder.castView(view, R.id.tv_user_idcard, "field 'mTvUserIdcard'");
        view = finder.findRequiredView(source, R.id.tv_VINCode, "field 'mTvVINCode'");
        target.mTvVINCode = finder.castView(view, R.id.tv_VINCode, "field 'mTvVINCode'");
        view = finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'");
        target.mTvCarNum = finder.castView(view, R.id.tv_car_num, "field 'mTvCarNum'");
        view = finder.findRequiredView(source, R.id.tv_login_out, "field 'mTvLoginOut'");
        target.mTvLoginOut = finder.castView(view, R.id.tv_login_out, "field 'mTvLoginOut'");
    }

    @Override
    public void unbind(T target)
    {
        // Every field set in bind is cleared, so these fields must not be read after unbind until
        // bind runs again.
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mTvUserName = null;
        target.mTvUserIdcard = null;
        target.mTvVINCode = null;
        target.mTvCarNum = null;
        target.mTvLoginOut = null;
    }
}
