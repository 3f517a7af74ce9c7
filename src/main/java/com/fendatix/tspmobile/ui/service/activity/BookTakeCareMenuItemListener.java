/*
 * Toolbar menu listener bound to one BookTakeCareDetailActivity. Each menu item click is handed to
 * the activity's handleMenuItem, and the handler's boolean answer goes back to the menu.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final /* synthetic */ class BookTakeCareMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
    /**
     * Assigned once in the constructor. Every menu click is resolved by this same activity.
     */
    private final BookTakeCareDetailActivity activity;

    private BookTakeCareMenuItemListener(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        this.activity = bookTakeCareDetailActivity;
    }

    /**
     * Outside code creates bound instances only here, because the constructor is private.
     */
    public static ActionMenuView.OnMenuItemClickListener create(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        return new BookTakeCareMenuItemListener(bookTakeCareDetailActivity);
    }

    private static ActionMenuView.OnMenuItemClickListener createFrom(BookTakeCareDetailActivity bookTakeCareDetailActivity) {
        return new BookTakeCareMenuItemListener(bookTakeCareDetailActivity);
    }

    @Override // android.support.v7.widget.ActionMenuView.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns handleMenuItem's result unchanged. ActionMenuView treats true as a consumed
        // click and false as unhandled.
        return this.activity.handleMenuItem(menuItem);
    }
}
