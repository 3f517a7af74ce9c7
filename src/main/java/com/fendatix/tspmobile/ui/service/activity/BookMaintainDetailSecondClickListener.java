/*
 * Click listener holding one BookMaintainDetailActivity. It forwards each click, with the clicked
 * view, to the activity's static lambda$initView$1 and passes the activity along explicitly.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final /* synthetic */ class BookMaintainDetailSecondClickListener implements View.OnClickListener {
    /**
     * Final and assigned only in the constructor, so every click reaches the same activity.
     */
    private final BookMaintainDetailActivity activity;

    private BookMaintainDetailSecondClickListener(BookMaintainDetailActivity bookMaintainDetailActivity) {
        this.activity = bookMaintainDetailActivity;
    }

    /**
     * Public entry point for outside code, since the constructor is private. Each call returns a
     * new listener bound to the given activity.
     */
    public static View.OnClickListener create(BookMaintainDetailActivity bookMaintainDetailActivity) {
        return new BookMaintainDetailSecondClickListener(bookMaintainDetailActivity);
    }

    private static View.OnClickListener createFrom(BookMaintainDetailActivity bookMaintainDetailActivity) {
        return new BookMaintainDetailSecondClickListener(bookMaintainDetailActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BookMaintainDetailActivity.lambda$initView$1(this.activity, view);
    }
}
