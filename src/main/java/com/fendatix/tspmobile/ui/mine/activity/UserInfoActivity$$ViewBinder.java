/*
 * Wires a UserInfoActivity's annotated view fields and its click handler to the views under
 * source, using ButterKnife. bind looks up every required view by id, casts it to the field's
 * declared type and assigns it. Four views also get a debouncing click listener that forwards to
 * target.onClick, which switches on the view id. unbind clears the thirteen view fields but leaves
 * the click listeners attached to the views.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.tspmobile.R;

/**
 * The type parameter lets one binder fill any subclass of UserInfoActivity, since it touches only
 * the package-visible fields and the onClick declared there.
 */
public class UserInfoActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.mine.activity.UserInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch View reference is reused for every lookup, so each field assignment must use
        // the view found just before it.
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // bound here must exist in source's view tree.
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        // castView converts the found view to the field's type, here ActionMenuView; the id and
        // description are repeated so that a failed cast reports which field it was.
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.ll_necessary_info, "field 'mLlNecessaryInfo'");
        target.mLlNecessaryInfo = finder.castView(view, R.id.ll_necessary_info, "field 'mLlNecessaryInfo'");
        view = finder.findRequiredView(source, R.id.ll_unnecessary_user_info, "field 'mLlUnnecessaryUserInfo'");
        target.mLlUnnecessaryUserInfo = finder.castView(view, R.id.ll_unnecessary_user_info, "field 'mLlUnnecessaryUserInfo'");
        // The logout view is both stored in a field and given a click listener, hence the combined
        // description.
        view = finder.findRequiredView(source, R.id.tv_login_out, "field 'mTvLoginOut' and method 'onClick'");
        target.mTvLoginOut = finder.castView(view, R.id.tv_login_out, "field 'mTvLoginOut'");
        // DebouncingOnClickListener is ButterKnife's wrapper that ignores rapid repeat clicks and
        // calls doClick for the accepted one; the activity's onClick adds its own fast-click check
        // on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four click bindings route to the same method, which tells them apart by
                // view.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.iv_user_img, "field 'mIvUserImg'");
        target.mIvUserImg = finder.castView(view, R.id.iv_user_img, "field 'mIvUserImg'");
        view = finder.findRequiredView(source, R.id.tv_user_alias_value, "field 'mTvUserAliasValue'");
        target.mTvUserAliasValue = finder.castView(view, R.id.tv_user_alias_value, "field 'mTvUserAliasValue'");
        view = finder.findRequiredView(source, R.id.tv_user_mobile_value, "field 'mTvUserMobileValue'");
        target.mTvUserMobileValue = finder.castView(view, R.id.tv_user_mobile_value, "field 'mTvUserMobileValue'");
        view = finder.findRequiredView(source, R.id.tv_user_name_value, "field 'mTvUserNameValue'");
        target.mTvUserNameValue = finder.castView(view, R.id.tv_user_name_value, "field 'mTvUserNameValue'");
        view = finder.findRequiredView(source, R.id.tv_sex_value, "field 'mTvSexValue'");
        target.mTvSexValue = finder.castView(view, R.id.tv_sex_value, "field 'mTvSexValue'");
        view = finder.findRequiredView(source, R.id.tv_id_card_value, "field 'mTvIdCardValue'");
        target.mTvIdCardValue = finder.castView(view, R.id.tv_id_card_value, "field 'mTvIdCardValue'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
        // The three row containers below are bound for clicks only; no field holds them, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_user_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_user_alias_value, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_user_mobile_value, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each field that bind assigned, so the activity stops referencing the views; any of
     * these fields read after this is null.
     */
    @Override
    public void unbind(T target) {
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mLlNecessaryInfo = null;
        target.mLlUnnecessaryUserInfo = null;
        target.mTvLoginOut = null;
        target.mToolbar = null;
        target.mIvUserImg = null;
        target.mTvUserAliasValue = null;
        target.mTvUserMobileValue = null;
        target.mTvUserNameValue = null;
        target.mTvSexValue = null;
        target.mTvIdCardValue = null;
        target.mRootView = null;
    }
}
