package com.fendatix.commons.baseadapter.inner;

import android.view.View;

import com.fendatix.commons.baseadapter.SmartViewHolder;

/**
 * Row holder of CommonAdapter: finds child views by id (cached) and gives access to the row view.
 */
public class ViewHolder extends SmartViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's root view. */
    public View getConvertView() {
        return itemView;
    }
}
