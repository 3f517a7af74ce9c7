/*
 * Binds each view field of the car-check screen to its view in the layout by resource id, and
 * clears the fields again. bind looks up every id in source through the finder and casts the view
 * to the type of its field. unbind sets the same thirteen fields back to null, in the same order.
 */
package com.fendatix.tspmobile.ui.home.activity;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class HomeCarCheckActivity$$ViewBinder<T extends com.fendatix.tspmobile.ui.home.activity.HomeCarCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for any id that is absent from source instead of leaving the field
   * null, so the layout must hold all thirteen ids. The quoted field names are the labels used in
   * the failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mActionMenuView = finder.castView(finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
    target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mDiffuseView = finder.castView(finder.findRequiredView(source, R.id.diffuseView, "field 'mDiffuseView'"), R.id.diffuseView, "field 'mDiffuseView'");
    target.mTvCheck = finder.castView(finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck'"), R.id.tv_check, "field 'mTvCheck'");
    target.mIvScan = finder.castView(finder.findRequiredView(source, R.id.iv_scan, "field 'mIvScan'"), R.id.iv_scan, "field 'mIvScan'");
    target.mLlScanTips = finder.castView(finder.findRequiredView(source, R.id.ll_scan_tips, "field 'mLlScanTips'"), R.id.ll_scan_tips, "field 'mLlScanTips'");
    target.mRlScan = finder.castView(finder.findRequiredView(source, R.id.rl_scan, "field 'mRlScan'"), R.id.rl_scan, "field 'mRlScan'");
    target.mIvProcess = finder.castView(finder.findRequiredView(source, R.id.iv_process, "field 'mIvProcess'"), R.id.iv_process, "field 'mIvProcess'");
    target.mTvItem = finder.castView(finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'"), R.id.tv_item, "field 'mTvItem'");
    target.mTvProcess = finder.castView(finder.findRequiredView(source, R.id.tv_process, "field 'mTvProcess'"), R.id.tv_process, "field 'mTvProcess'");
    target.mRlCheckItem = finder.castView(finder.findRequiredView(source, R.id.rl_check_item, "field 'mRlCheckItem'"), R.id.rl_check_item, "field 'mRlCheckItem'");
    target.mTvTotalPercent = finder.castView(finder.findRequiredView(source, R.id.tv_total_percent, "field 'mTvTotalPercent'"), R.id.tv_total_percent, "field 'mTvTotalPercent'");
  }

  /**
   * Once this runs, each bound field is null again, so any code that still reads these fields
   * afterwards, such as ProgressTask's label updates, would throw NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mDiffuseView = null;
    target.mTvCheck = null;
    target.mIvScan = null;
    target.mLlScanTips = null;
    target.mRlScan = null;
    target.mIvProcess = null;
    target.mTvItem = null;
    target.mTvProcess = null;
    target.mRlCheckItem = null;
    target.mTvTotalPercent = null;
  }
}
