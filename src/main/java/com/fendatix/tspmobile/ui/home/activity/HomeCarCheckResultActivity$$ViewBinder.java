/*
 * Binds the eight view fields of the car-check result screen to their views by resource id, and
 * clears them again. bind finds each id in source and casts the view to the field's type, and
 * unbind nulls the same fields.
 */
package com.fendatix.tspmobile.ui.home.activity;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class HomeCarCheckResultActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.home.activity.HomeCarCheckResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the result layout must contain all eight ids. The quoted field
   * names label the failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mActionMenuView = finder.castView(finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
    target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mRlResultOk = finder.castView(finder.findRequiredView(source, R.id.rl_result_ok, "field 'mRlResultOk'"), R.id.rl_result_ok, "field 'mRlResultOk'");
    target.mTvReturn = finder.castView(finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn'"), R.id.tv_return, "field 'mTvReturn'");
    target.mListview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'mListview'"), R.id.listview, "field 'mListview'");
    target.mTvToServiceStore = finder.castView(finder.findRequiredView(source, R.id.tv_to_service_store, "field 'mTvToServiceStore'"), R.id.tv_to_service_store, "field 'mTvToServiceStore'");
    target.mRlCarError = finder.castView(finder.findRequiredView(source, R.id.rl_car_error, "field 'mRlCarError'"), R.id.rl_car_error, "field 'mRlCarError'");
  }

  /**
   * After this the fields are null, so the click listeners and adapter set up in initView must not
   * run against them.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mRlResultOk = null;
    target.mTvReturn = null;
    target.mListview = null;
    target.mTvToServiceStore = null;
    target.mRlCarError = null;
  }
}
