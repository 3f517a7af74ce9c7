/*
 * Click listener that keeps one BookTakeCareDetailActivity and sends every click, with the clicked
 * view, to that activity's onTimeSelectClick.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final /* synthetic */ class BookTakeCareFirstClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Clicks always go to this one activity, never to another instance.
     */
    private final BookTakeCareDetailActivity activity;

    private BookTakeCareFirstClickListener(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        this.activity = bookTakeCareDetailActivity;
    }

    /**
     * The only factory visible outside this class, because the constructor is private. It returns
     * a fresh listener tied to the given activity.
     */
    public static View.OnClickListener create(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        return new BookTakeCareFirstClickListener(bookTakeCareDetailActivity);
    }

    private static View.OnClickListener createFrom(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        return new BookTakeCareFirstClickListener(bookTakeCareDetailActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // This calls the instance method onTimeSelectClick directly, so that method must not be
        // private.
        this.activity.onTimeSelectClick(view);
    }
}
