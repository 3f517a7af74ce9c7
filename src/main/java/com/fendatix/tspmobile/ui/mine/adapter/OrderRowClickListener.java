/*
 * Click listener for one order row that keeps the adapter and the row position fixed at creation,
 * and passes every click to the adapter's handleItemClick with that position and the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.adapter;

import android.view.View;

final class OrderRowClickListener implements View.OnClickListener {
    private final MaintainOrderAdapter adapter;
    private final int position;

    private OrderRowClickListener(MaintainOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(MaintainOrderAdapter adapter, int position) {
        return new OrderRowClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.handleItemClick(position, v);
    }
}
