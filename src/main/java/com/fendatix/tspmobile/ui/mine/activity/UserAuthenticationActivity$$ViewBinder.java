/*
 * Fills the seven view fields of a UserAuthenticationActivity from its layout: bind finds each id
 * as a required view and casts it to the field's type, and unbind nulls the same seven fields.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.tspmobile.R;

public class UserAuthenticationActivity$$ViewBinder<T extends UserAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The three toolbar views come first, then the three image slots and the next control; a
     * missing id throws from findRequiredView, with the quoted field name in the message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.iv_car_license_front, "field 'mIvCarLicenseFront'");
        target.mIvCarLicenseFront = finder.castView(view, R.id.iv_car_license_front, "field 'mIvCarLicenseFront'");
        view = finder.findRequiredView(source, R.id.iv_user_idcard_front, "field 'mIvUserIdcardFront'");
        target.mIvUserIdcardFront = finder.castView(view, R.id.iv_user_idcard_front, "field 'mIvUserIdcardFront'");
        view = finder.findRequiredView(source, R.id.iv_user_idcard_with_hand, "field 'mIvUserIdcardWithHand'");
        target.mIvUserIdcardWithHand = finder.castView(view, R.id.iv_user_idcard_with_hand, "field 'mIvUserIdcardWithHand'");
        // mNext is a TextView that the activity uses as its Next control, so the cast targets
        // TextView.
        view = finder.findRequiredView(source, R.id.next, "field 'mNext'");
        target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    }

    /**
     * Dropping every reference lets the activity's views be released once it unbinds.
     */
    @Override public void unbind(T target) {
        target.mActionMenuView = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mIvCarLicenseFront = null;
        target.mIvUserIdcardFront = null;
        target.mIvUserIdcardWithHand = null;
        target.mNext = null;
    }
}
