/*
 * Generated ButterKnife binder for CarFenceTargetActivity: bind finds the recycler view, toolbar,
 * action menu view, title text and loading tip in the source by id, casts each one and stores it
 * in the activity's matching field, and unbind sets all five fields back to null. The activity may
 * use these fields only between bind and unbind.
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

public class CarFenceTargetActivity$$ViewBinder<T extends CarFenceTargetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        // The loading tip is a required view like the others, so a layout without loadedTip fails
        // at bind time with the quoted field description instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
        target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerview = null;
        target.mToolbar = null;
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mLoadedTip = null;
    }
}
