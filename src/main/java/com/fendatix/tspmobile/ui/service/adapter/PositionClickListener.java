/*
 * Click listener that captures an adapter, a time-slot bean and a row position when it is created,
 * and passes all three to the adapter's onItemClicked when the view is tapped.
 */
package com.fendatix.tspmobile.ui.service.adapter;

import android.view.View;

import com.fendatix.tspmobile.bean.PositionListBean;

final class PositionClickListener implements View.OnClickListener {
    private final TimePositionAdapter adapter;
    private final PositionListBean.PositionStatusListBean bean;
    private final int position;

    private PositionClickListener(TimePositionAdapter adapter, PositionListBean.PositionStatusListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    /**
     * The constructor is private, so this factory is the only way to make one;
     * TimePositionAdapter.bindItem calls it on every bind.
     */
    public static View.OnClickListener create(TimePositionAdapter adapter, PositionListBean.PositionStatusListBean bean, int position) {
        return new PositionClickListener( adapter,bean, position);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(bean, position, v);
    }
}
