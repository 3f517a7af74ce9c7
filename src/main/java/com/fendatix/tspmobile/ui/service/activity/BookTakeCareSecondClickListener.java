package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

/**
 * Click listener bound to one BookTakeCareDetailActivity. While a view holds it, the activity
 * stays reachable.
 */
final /* synthetic */ class BookTakeCareSecondClickListener implements View.OnClickListener {
    private final BookTakeCareDetailActivity activity;

    private BookTakeCareSecondClickListener(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        this.activity = bookTakeCareDetailActivity;
    }

    public static View.OnClickListener create(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        return new BookTakeCareSecondClickListener(bookTakeCareDetailActivity);
    }

    private static View.OnClickListener createFrom(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        return new BookTakeCareSecondClickListener(bookTakeCareDetailActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Forwards the clicked view to the activity's onStoreClick. That handler must stay
        // non-private to match this call.
        this.activity.onStoreClick(view);
    }
}
