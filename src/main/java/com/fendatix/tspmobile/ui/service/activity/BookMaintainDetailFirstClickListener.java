/*
 * Click listener bound to one BookMaintainDetailActivity. Each click calls the activity's static
 * lambda$initView$0 with that activity and the clicked view, so the handler gets its instance as
 * an explicit argument.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final /* synthetic */ class BookMaintainDetailFirstClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Every click this listener receives is routed to this same
     * activity instance.
     */
    private final BookMaintainDetailActivity activity;

    private BookMaintainDetailFirstClickListener(BookMaintainDetailActivity bookMaintainDetailActivity) {
        this.activity = bookMaintainDetailActivity;
    }

    /**
     * The constructor is private, so code outside this class gets a bound listener only through
     * this factory.
     */
    public static View.OnClickListener create(BookMaintainDetailActivity bookMaintainDetailActivity) {
        return new BookMaintainDetailFirstClickListener(bookMaintainDetailActivity);
    }

    private static View.OnClickListener createFrom(BookMaintainDetailActivity bookMaintainDetailActivity) {
        return new BookMaintainDetailFirstClickListener(bookMaintainDetailActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BookMaintainDetailActivity.lambda$initView$0(this.activity, view);
    }
}
