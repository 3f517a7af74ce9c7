/*
 * Binds the feedback screen's seven view fields to their layout views by id and clears them on
 * unbind. bind uses findRequiredView, which fails naming the field if a view is absent, then casts
 * each one to the field's type. unbind nulls the same seven fields so the activity releases its
 * views.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookup and cast share one id and label, so a wrong type or a missing view is reported
        // against the field name.
        view = finder.findRequiredView(source, R.id.action_menu_view, "field \'mActionMenuView\'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field \'mActionMenuView\'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field \'mToolbarTitle\'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field \'mToolbarTitle\'");
        view = finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field \'mToolbar\'");
        view = finder.findRequiredView(source, R.id.message_content, "field \'mMessageContent\'");
        target.mMessageContent = finder.castView(view, R.id.message_content, "field \'mMessageContent\'");
        view = finder.findRequiredView(source, R.id.et_contacts, "field \'mEtContacts\'");
        target.mEtContacts = finder.castView(view, R.id.et_contacts, "field \'mEtContacts\'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field \'mTvSubmit\'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field \'mTvSubmit\'");
        view = finder.findRequiredView(source, R.id.tv_hot_line, "field \'mTvHotLine\'");
        target.mTvHotLine = finder.castView(view, R.id.tv_hot_line, "field \'mTvHotLine\'");
    }

    @Override
    public void unbind(T target) {
        // Undoes every assignment made in bind, and the fields read as null afterwards.
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mMessageContent = null;
        target.mEtContacts = null;
        target.mTvSubmit = null;
        target.mTvHotLine = null;
    }
}
