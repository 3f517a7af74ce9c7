package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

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
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Forwards the activity and the clicked view to lambda$initView$3. That handler must stay
        // non-private and static to match this call.
        BookTakeCareDetailActivity.lambda$initView$3(this.activity, view);
    }
}
