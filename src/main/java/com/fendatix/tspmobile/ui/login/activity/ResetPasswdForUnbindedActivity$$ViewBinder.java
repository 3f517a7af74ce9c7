/*
 * Connects each view field of ResetPasswdForUnbindedActivity to its view in the layout, and clears
 * those fields again. bind looks up nine ids through ButterKnife's Finder and assigns each result
 * to the matching field. unbind nulls the same nine fields. A field added to or removed from one
 * method must get the same change in the other.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.PasswordEditText;

/**
 * The type parameter T lets this binder serve any subclass of the activity, because it only
 * touches fields declared on the activity.
 */
public class ResetPasswdForUnbindedActivity$$ViewBinder<T extends ResetPasswdForUnbindedActivity>
    implements ButterKnife.ViewBinder<T>
{

    public ResetPasswdForUnbindedActivity$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj)
    {
        t.mActionMenuView = (ActionMenuView)finder.castView((View)finder.findRequiredView(obj, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
        t.mToolbarTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        t.mPassword = (PasswordEditText)finder.castView((View)finder.findRequiredView(obj, R.id.password, "field 'mPassword'"), R.id.password, "field 'mPassword'");
        t.mScrollView = (ScrollView)finder.castView((View)finder.findRequiredView(obj, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
        t.mRootView = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
        t.mMobilephoneValue = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.mobilephone_value, "field 'mMobilephoneValue'"), R.id.mobilephone_value, "field 'mMobilephoneValue'");
        t.mTvConfirmAndLogin = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_confirm_and_login, "field 'mTvConfirmAndLogin'"), R.id.tv_confirm_and_login, "field 'mTvConfirmAndLogin'");
        t.mToolbar = (Toolbar)finder.castView((View)finder.findRequiredView(obj, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        t.mPasswordConfirm = (PasswordEditText)finder.castView((View)finder.findRequiredView(obj, R.id.password_confirm, "field 'mPasswordConfirm'"), R.id.password_confirm, "field 'mPasswordConfirm'");
    }

    @Override
    public void unbind(T t)
    {
        t.mActionMenuView = null;
        t.mToolbarTitle = null;
        t.mPassword = null;
        t.mScrollView = null;
        t.mRootView = null;
        t.mMobilephoneValue = null;
        t.mTvConfirmAndLogin = null;
        t.mToolbar = null;
        t.mPasswordConfirm = null;
    }
}
