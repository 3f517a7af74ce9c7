/*
 * Binds the views of the HomeMessageActivity layout to the activity's fields, then clears them
 * again. bind looks up each id in source, casts the view to the field's type and stores it in the
 * target. unbind sets the same seven fields to null. The fields hold views only between a bind
 * call and the matching unbind call.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class HomeMessageActivity$$ViewBinder<T extends HomeMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each view is found first and then cast,
        // so a missing id and a wrong type fail with separate errors.
        View view;
        // findRequiredView throws if the id is missing. The description names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // castView converts the found view to the field's declared type, and the description names
        // the field if that fails.
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
        target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
        target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound view, so the activity holds no views after unbinding.
        target.mToolbar = null;
        target.mLoadedTip = null;
        target.mRecyclerView = null;
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mRefreshLayout = null;
        target.mToolbarRightText = null;
    }
}
