/*
 * Connects the views of a RefuelActivity to its fields and click handlers. bind looks up each
 * required view by resource id in source, casts it to the field's type and stores it on target. It
 * then gives four radio buttons debounced click listeners that pass the clicked view, cast to
 * RadioButton, to target.onRadioClicked. unbind clears the same view fields, so bind must run
 * before the activity touches any of them.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.tspmobile.R;

/**
 * Generic over T so the same binder also serves subclasses of RefuelActivity; the fields it writes
 * are package-private in the activity, which is why this class lives in the same package.
 */
public class RefuelActivity$$ViewBinder<T extends RefuelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * at once instead of leaving a field null; the quoted description is the text ButterKnife puts
   * in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup; each pair of lines first finds the view
    // and then casts it with the same id and description, so a wrong widget type is reported
    // against the right field.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.text_foot, "field 'mTextFoot'");
    target.mTextFoot = finder.castView(view, R.id.text_foot, "field 'mTextFoot'");
    view = finder.findRequiredView(source, R.id.scroll_down_layout, "field 'mScrollDownLayout'");
    target.mScrollDownLayout = finder.castView(view, R.id.scroll_down_layout, "field 'mScrollDownLayout'");
    view = finder.findRequiredView(source, R.id.fl_location, "field 'mFlLocation'");
    target.mFlLocation = finder.castView(view, R.id.fl_location, "field 'mFlLocation'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.poi_name, "field 'mPoiName'");
    target.mPoiName = finder.castView(view, R.id.poi_name, "field 'mPoiName'");
    view = finder.findRequiredView(source, R.id.poi_label, "field 'mPoiLabel'");
    target.mPoiLabel = finder.castView(view, R.id.poi_label, "field 'mPoiLabel'");
    view = finder.findRequiredView(source, R.id.poi_distance, "field 'mPoiDistance'");
    target.mPoiDistance = finder.castView(view, R.id.poi_distance, "field 'mPoiDistance'");
    view = finder.findRequiredView(source, R.id.poi_address, "field 'mPoiAddress'");
    target.mPoiAddress = finder.castView(view, R.id.poi_address, "field 'mPoiAddress'");
    view = finder.findRequiredView(source, R.id.call, "field 'mCall'");
    target.mCall = finder.castView(view, R.id.call, "field 'mCall'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'");
    target.mNavigation = finder.castView(view, R.id.navigation, "field 'mNavigation'");
    view = finder.findRequiredView(source, R.id.poi_detail, "field 'mPoiDetail'");
    target.mPoiDetail = finder.castView(view, R.id.poi_detail, "field 'mPoiDetail'");
    view = finder.findRequiredView(source, R.id.poi_close, "field 'mPoiClose'");
    target.mPoiClose = finder.castView(view, R.id.poi_close, "field 'mPoiClose'");
    view = finder.findRequiredView(source, R.id.tv_devider_herizontal, "field 'mTvDeviderHerizontal'");
    target.mTvDeviderHerizontal = finder.castView(view, R.id.tv_devider_herizontal, "field 'mTvDeviderHerizontal'");
    view = finder.findRequiredView(source, R.id.tv_devider_vertical, "field 'mTvDeviderVertical'");
    target.mTvDeviderVertical = finder.castView(view, R.id.tv_devider_vertical, "field 'mTvDeviderVertical'");
    view = finder.findRequiredView(source, R.id.rg_petro, "field 'mRgPetro'");
    target.mRgPetro = finder.castView(view, R.id.rg_petro, "field 'mRgPetro'");
    view = finder.findRequiredView(source, R.id.gps_icon, "field 'mGpsIcon'");
    target.mGpsIcon = finder.castView(view, R.id.gps_icon, "field 'mGpsIcon'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'");
    target.mLoadedTip = finder.castView(view, R.id.loadedTip, "field 'mLoadedTip'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
    target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // The four radio buttons are looked up only to attach listeners and are not stored in fields;
    // the description names the method rather than a field because that is what fails if the id is
    // missing.
    view = finder.findRequiredView(source, R.id.rb_petro_all, "method 'onRadioClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a rapid double tap triggers onRadioClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // castParam turns the clicked View into the RadioButton parameter that onRadioClicked
        // declares, with the names and positions used only for the error text if the cast fails.
        target.onRadioClicked(
          finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioClicked", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.rb_petro_chemical, "method 'onRadioClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onRadioClicked(
          finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioClicked", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.rb_petro_china, "method 'onRadioClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onRadioClicked(
          finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioClicked", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.rb_total, "method 'onRadioClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onRadioClicked(
          finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioClicked", 0)
        );
      }
    });
  }

  /**
   * Clears only the view fields set in bind; the click listeners attached to the radio buttons are
   * left on those views.
   */
  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.mListView = null;
    target.mTextFoot = null;
    target.mScrollDownLayout = null;
    target.mFlLocation = null;
    target.mToolbar = null;
    target.mPoiName = null;
    target.mPoiLabel = null;
    target.mPoiDistance = null;
    target.mPoiAddress = null;
    target.mCall = null;
    target.mNavigation = null;
    target.mPoiDetail = null;
    target.mPoiClose = null;
    target.mTvDeviderHerizontal = null;
    target.mTvDeviderVertical = null;
    target.mRgPetro = null;
    target.mGpsIcon = null;
    target.mLoadedTip = null;
    target.mEmptyView = null;
    target.mActionMenuView = null;
    target.mToolbarTitle = null;
  }
}
