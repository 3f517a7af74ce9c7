/*
 * Binds SearchDestinationActivity's toolbar and its two list views, the search results and the
 * address history, into the activity's fields by resource id. unbind nulls the same three fields.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.CNToolbar;
import com.fendatix.tspmobile.view.ScrolllayoutListview;

public class SearchDestinationActivity$$ViewBinder<T extends SearchDestinationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails if its id is missing from the source; the other views used by the activity
   * come from a separately inflated search box and are not bound here.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.search_result_list_view, "field 'mSearchResultListView'");
    target.mSearchResultListView = finder.castView(view, R.id.search_result_list_view, "field 'mSearchResultListView'");
    view = finder.findRequiredView(source, R.id.history_result_list_view, "field 'mHistoryResultListView'");
    target.mHistoryResultListView = finder.castView(view, R.id.history_result_list_view, "field 'mHistoryResultListView'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields that bind sets.
    target.mToolbar = null;
    target.mSearchResultListView = null;
    target.mHistoryResultListView = null;
  }
}
