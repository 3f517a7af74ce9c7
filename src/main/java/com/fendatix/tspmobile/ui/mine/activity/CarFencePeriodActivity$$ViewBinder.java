/*
 * Generated ButterKnife binder for CarFencePeriodActivity: bind looks up the recycler view,
 * toolbar, action menu view and title text in the source and stores each in the activity's
 * matching field, and unbind sets those same four fields back to null. bind has to run before the
 * activity uses any of these fields.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class CarFencePeriodActivity$$ViewBinder<T extends CarFencePeriodActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout, and castView turns the found view into the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerview = null;
        target.mToolbar = null;
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
    }
}
