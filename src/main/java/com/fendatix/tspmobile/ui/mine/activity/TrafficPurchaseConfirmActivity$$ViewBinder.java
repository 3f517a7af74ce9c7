/*
 * Binds the nine annotated view fields of TrafficPurchaseConfirmActivity to views found from the
 * given source, and clears them again. bind looks up each id, lets the finder fail if a view is
 * missing, and casts the view to the field's declared type. unbind sets the same fields back to
 * null. bind must run before the activity touches any of these fields, and after unbind they are
 * null again.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class TrafficPurchaseConfirmActivity$$ViewBinder<T extends TrafficPurchaseConfirmActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.iv_detail, "field 'mIvDetail'");
        target.mIvDetail = finder.castView(view, R.id.iv_detail, "field 'mIvDetail'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_traffic_value, "field 'mTvTrafficValue'");
        target.mTvTrafficValue = finder.castView(view, R.id.tv_traffic_value, "field 'mTvTrafficValue'");
        view = finder.findRequiredView(source, R.id.tv_traffic_pay_value, "field 'mTvTrafficPayValue'");
        target.mTvTrafficPayValue = finder.castView(view, R.id.tv_traffic_pay_value, "field 'mTvTrafficPayValue'");
        view = finder.findRequiredView(source, R.id.bt_purchase_confirm, "field 'mBtPurchaseConfirm'");
        target.mBtPurchaseConfirm = finder.castView(view, R.id.bt_purchase_confirm, "field 'mBtPurchaseConfirm'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = finder.findRequiredView(source, R.id.tv_valide_des, "field 'mTvValideDes'");
        target.mTvValideDes = finder.castView(view, R.id.tv_valide_des, "field 'mTvValideDes'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to its view tree. This list must
        // match the fields set in bind, one for one.
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mIvDetail = null;
        target.mToolbar = null;
        target.mTvTrafficValue = null;
        target.mTvTrafficPayValue = null;
        target.mBtPurchaseConfirm = null;
        target.mRecyclerview = null;
        target.mTvValideDes = null;
    }
}
