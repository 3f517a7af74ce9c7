/*
 * Copies view references out of the inflated layout into the activity's fields, and later clears
 * them. bind looks up each id in source through the finder and stores the cast result in the
 * matching field of target. unbind nulls those same fields so the views can be released. Both
 * methods must stay in step with the activity's @Bind fields: a field added to only one of them is
 * either never filled or never cleared.
 */
package com.fendatix.tspmobile.ui.home.activity;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class HomeTakeCareClockActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.home.activity.HomeTakeCareClockActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails during
     * binding instead of leaving a null field; the quoted text names the field in that failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mLoadedTip = finder.castView(finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'"), R.id.loadedTip, "field 'mLoadedTip'");
        target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
        target.mActionMenuView = finder.castView(finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
        target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mTvTo4sstore = finder.castView(finder.findRequiredView(source, R.id.tv_to4sstore, "field 'mTvTo4sstore'"), R.id.tv_to4sstore, "field 'mTvTo4sstore'");
        // titleBg is stored as a plain View, so no cast is applied to it.
        target.mTitleBg = finder.findRequiredView(source, R.id.titleBg, "field 'mTitleBg'");
        target.mFlToTakecare = finder.castView(finder.findRequiredView(source, R.id.fl_to_takecare, "field 'mFlToTakecare'"), R.id.fl_to_takecare, "field 'mFlToTakecare'");
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'"), R.id.scrollview, "field 'mScrollView'");
        target.mToolbarRightText = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'"), R.id.toolbar_right_text, "field 'mToolbarRightText'");
        // The id rl_miles fills the field mLlMiles, so renaming either side means changing this
        // line too.
        target.mLlMiles = finder.castView(finder.findRequiredView(source, R.id.rl_miles, "field 'mLlMiles'"), R.id.rl_miles, "field 'mLlMiles'");
        target.mRlTakecareStatus = finder.castView(finder.findRequiredView(source, R.id.rl_takecare_status, "field 'mRlTakecareStatus'"), R.id.rl_takecare_status, "field 'mRlTakecareStatus'");
        target.mTvCurrentMilesValues = finder.castView(finder.findRequiredView(source, R.id.tv_current_miles_values, "field 'mTvCurrentMilesValues'"), R.id.tv_current_miles_values, "field 'mTvCurrentMilesValues'");
        target.mTvRemainMiles = finder.castView(finder.findRequiredView(source, R.id.tv_remain_miles, "field 'mTvRemainMiles'"), R.id.tv_remain_miles, "field 'mTvRemainMiles'");
        target.mTvRemainDay = finder.castView(finder.findRequiredView(source, R.id.tv_remain_day, "field 'mTvRemainDay'"), R.id.tv_remain_day, "field 'mTvRemainDay'");
    }

    /**
     * Clears every field set in bind, in the same order, so the target holds no views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mLoadedTip = null;
        target.mRecyclerview = null;
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mTvTo4sstore = null;
        target.mTitleBg = null;
        target.mFlToTakecare = null;
        target.mScrollView = null;
        target.mToolbarRightText = null;
        target.mLlMiles = null;
        target.mRlTakecareStatus = null;
        target.mTvCurrentMilesValues = null;
        target.mTvRemainMiles = null;
        target.mTvRemainDay = null;
    }
}
