/*
 * Copies seven views from the inflated layout into CarFenceListActivity's package-visible fields,
 * pairing each view id with the field it fills, and nulls the same fields on unbind. bind has to
 * run before the activity's initView, which dereferences these fields directly.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T so the binder also accepts subclasses of the activity. Every field it writes must
 * stay non-private, because it assigns them directly from the same package.
 */
public class CarFenceListActivity$$ViewBinder<T extends CarFenceListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a missing id fails at bind time instead of leaving a field null.
     * The quoted string names the field for that error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
        target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
        target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    }

    /**
     * Clears the same seven fields, so no code may use these views after unbind.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mLoadedTip = null;
        target.mRecyclerview = null;
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mRefreshLayout = null;
        target.mToolbarRightText = null;
    }
}
