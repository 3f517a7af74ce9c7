/*
 * Wires the activity's views from its layout into its fields, and clears them again. bind looks up
 * each id through the ButterKnife finder and casts the view to the field's type. The quoted field
 * name only feeds the error raised when a view is missing or has the wrong type. unbind sets the
 * same twelve fields back to null. Both methods list the same fields, so a field added to one
 * belongs in the other too.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

/**
 * The bound on T lets the binder assign the target's package-visible view fields directly.
 */
public class BookMaintainActivity$$ViewBinder<T extends BookMaintainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and cast in its own step. A failure names both the id and the field, so a
   * layout mismatch points straight at the field it breaks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.flowlayout_suggestitem, "field 'mFlowlayoutSuggestitem'");
    target.mFlowlayoutSuggestitem = finder.castView(view, R.id.flowlayout_suggestitem, "field 'mFlowlayoutSuggestitem'");
    view = finder.findRequiredView(source, R.id.tv_cart, "field 'mTvCart'");
    target.mTvCart = finder.castView(view, R.id.tv_cart, "field 'mTvCart'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'mTvCarNumber'");
    target.mTvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'mTvCarNumber'");
    view = finder.findRequiredView(source, R.id.rl_maintain_car, "field 'mRlMaintainCar'");
    target.mRlMaintainCar = finder.castView(view, R.id.rl_maintain_car, "field 'mRlMaintainCar'");
    view = finder.findRequiredView(source, R.id.iv_image_panarama, "field 'mIvImagePanarama'");
    target.mIvImagePanarama = finder.castView(view, R.id.iv_image_panarama, "field 'mIvImagePanarama'");
    view = finder.findRequiredView(source, R.id.fl_no_suggest, "field 'mFlNoSuggest'");
    target.mFlNoSuggest = finder.castView(view, R.id.fl_no_suggest, "field 'mFlNoSuggest'");
    view = finder.findRequiredView(source, R.id.iv_electronic_layer, "field 'mIvElectronicLayer'");
    target.mIvElectronicLayer = finder.castView(view, R.id.iv_electronic_layer, "field 'mIvElectronicLayer'");
    view = finder.findRequiredView(source, R.id.fl_panorama, "field 'mFlPanorama'");
    target.mFlPanorama = finder.castView(view, R.id.fl_panorama, "field 'mFlPanorama'");
  }

  /**
   * Nulls exactly the fields bind set, so the target no longer holds views of a discarded layout.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
    target.mFlowlayoutSuggestitem = null;
    target.mTvCart = null;
    target.mTvNext = null;
    target.mTvCarNumber = null;
    target.mRlMaintainCar = null;
    target.mIvImagePanarama = null;
    target.mFlNoSuggest = null;
    target.mIvElectronicLayer = null;
    target.mFlPanorama = null;
  }
}
