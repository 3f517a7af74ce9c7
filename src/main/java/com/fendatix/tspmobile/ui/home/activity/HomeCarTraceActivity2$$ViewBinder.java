/*
 * Binds the six view fields of a HomeCarTraceActivity2 from a view source and clears them again.
 * bind looks up each id through the finder as a required view, casts it to the field's declared
 * type, and passes a field description for its messages. unbind sets the same six fields back to
 * null. bind has to run before the activity touches any of these fields.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.view.PinnedSectionListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCarTraceActivity2$$ViewBinder<T extends HomeCarTraceActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup pairs a layout id with one target field; the quoted text names that field in
        // the messages produced by findRequiredView and castView.
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'listView'"), R.id.list, "field 'listView'");
        target.mActionMenuView = finder.castView((View) finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'"), R.id.action_menu_view, "field 'mActionMenuView'");
        target.mToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mLoadedTip = finder.castView((View) finder.findRequiredView(source, R.id.loadedTip, "field 'mLoadedTip'"), R.id.loadedTip, "field 'mLoadedTip'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Exactly the fields assigned in bind are nulled here, so a field added to bind needs a
        // matching line in unbind.
        target.mToolbar = null;
        target.listView = null;
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mLoadedTip = null;
        target.mRefreshLayout = null;
    }
}
