/*
 * Binds BookMaintainItemBean rows for MaintainBookDialog: each row shows the item name and a
 * checkbox that mirrors the bean's isChecked flag. The flag lives on the bean, so rebinding a
 * recycled view restores the right state. Tapping the row flips the flag; tapping the box copies
 * the box's state into the bean. Either path then has the dialog recount its summary and fires the
 * dialog's change listener.
 */
package com.fendatix.tspmobile.view.maintain;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.BookMaintainItemBean;

class ItemsAdapter extends BaseRecyclerAdapter<BookMaintainItemBean> {
    final MaintainBookDialog dialog;
    ItemsAdapter(MaintainBookDialog dialog, Context context, int layoutId) {
        super(context, layoutId);
        this.dialog = dialog;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, BookMaintainItemBean model, int position) {
        bindItem(holder, model, position);
    }

    protected void bindItem(SmartViewHolder holder, BookMaintainItemBean model, int position) {
        holder.setText(R.id.tv_item_name, model.diagTroubName);
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        holder.getView(R.id.ll_item_root).setOnClickListener(view -> toggleChecked(model, checkBox, view));

        checkBox.setChecked(model.isChecked);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setOnClickListener(view -> setChecked(model, checkBox, view));
    }

    /**
     * A row tap does not toggle the CheckBox by itself, so the box is set from the new flag here.
     */
    final void toggleChecked(BookMaintainItemBean item, CheckBox checkBox, View view) {
            item.isChecked = !item.isChecked;
            checkBox.setChecked(item.isChecked);
            dialog.updateSummary();
            if (dialog.changeListener != null) dialog.changeListener.onChanged();
    }

    /**
     * By the time this runs the CheckBox has already toggled itself, so its state is read rather
     * than flipped.
     */
    private void setChecked(BookMaintainItemBean item, CheckBox checkBox, View view) {
        item.isChecked = checkBox.isChecked();
        dialog.updateSummary();
        if (dialog.changeListener != null) dialog.changeListener.onChanged();
    }
}
