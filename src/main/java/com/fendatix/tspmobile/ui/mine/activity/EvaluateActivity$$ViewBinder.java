/*
 * Binds the evaluation screen's seven view fields to their layout views by id and clears them
 * again on unbind. bind looks each id up with findRequiredView, which fails with the quoted field
 * name if the view is absent, then casts it to the field's declared type. unbind sets the same
 * seven fields back to null so the activity no longer holds its views.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks a view up by id and then casts it to the target field's type, and both
        // calls get the same field label for error messages.
        view = finder.findRequiredView(source, R.id.action_menu_view, "field \'mActionMenuView\'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field \'mActionMenuView\'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field \'mToolbarTitle\'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field \'mToolbarTitle\'");
        view = finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field \'mToolbar\'");
        view = finder.findRequiredView(source, R.id.id_flowlayout, "field \'mFlowlayout\'");
        target.mFlowlayout = finder.castView(view, R.id.id_flowlayout, "field \'mFlowlayout\'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field \'mTvsubmit\'");
        target.mTvsubmit = finder.castView(view, R.id.tv_submit, "field \'mTvsubmit\'");
        view = finder.findRequiredView(source, R.id.iv_satisfy, "field \'mIvSatisfy\'");
        target.mIvSatisfy = finder.castView(view, R.id.iv_satisfy, "field \'mIvSatisfy\'");
        view = finder.findRequiredView(source, R.id.iv_unsatisfy, "field \'mIvUnsatisfy\'");
        target.mIvUnsatisfy = finder.castView(view, R.id.iv_unsatisfy, "field \'mIvUnsatisfy\'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so any use of them after unbind meets
        // null.
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mFlowlayout = null;
        target.mTvsubmit = null;
        target.mIvSatisfy = null;
        target.mIvUnsatisfy = null;
    }
}
