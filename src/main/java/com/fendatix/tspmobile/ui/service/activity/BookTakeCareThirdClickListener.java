package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

/**
 * Click listener bound to one BookTakeCareDetailActivity. While a view holds it, the activity
 * stays reachable.
 */
final /* synthetic */ class BookTakeCareThirdClickListener implements View.OnClickListener {
    private final BookTakeCareDetailActivity activity;

    private BookTakeCareThirdClickListener(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        this.activity = bookTakeCareDetailActivity;
    }

    public static View.OnClickListener create(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        return new BookTakeCareThirdClickListener(bookTakeCareDetailActivity);
    }

    private static View.OnClickListener createFrom(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        return new BookTakeCareThirdClickListener(bookTakeCareDetailActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Forwards the clicked view to the activity's onCarClick. That handler must stay
        // non-private to match this call.
        this.activity.onCarClick(view);
    }
}
