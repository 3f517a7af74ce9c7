/*
 * Binds AppearancePartsListBean rows for MaintainBookDialog in the same way as ItemsAdapter. The
 * checkbox mirrors each bean's isChecked flag; a row tap flips the flag, and a box tap copies the
 * box's already-toggled state. Either path then recounts the dialog's summary and fires its change
 * listener.
 */
package com.fendatix.tspmobile.view.maintain;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.AppearancePartsListBean;

class PartsAdapter extends BaseRecyclerAdapter<AppearancePartsListBean> {
    final MaintainBookDialog dialog;

    PartsAdapter(MaintainBookDialog dialog, Context context, int layoutId) {
        super(context, layoutId);
        this.dialog = dialog;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AppearancePartsListBean model, int position) {
        bindPart(holder, model, position);
    }

    protected void bindPart(SmartViewHolder holder, AppearancePartsListBean model, int position) {
        // The label is the part name, a colon, two spaces, then the damage names joined by '/'.
        // For example, name X with damages a and b shows "X:  a/b". A null damage list throws
        // inside joinDamageNames.
        holder.setText(R.id.tv_item_name, model.appearancePartsName + ":  " + dialog.joinDamageNames(model.appearancePartsDamageList));
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        holder.getView(R.id.ll_item_root).setOnClickListener(view -> toggleChecked(model, checkBox, view));

        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(model.isChecked);
        checkBox.setOnClickListener(view -> setChecked(model, checkBox, view));
    }

    /**
     * A row tap does not toggle the CheckBox, so the box is set from the new flag here.
     */
    final void toggleChecked(AppearancePartsListBean part, CheckBox checkBox, View view) {
            part.isChecked = !part.isChecked;
            checkBox.setChecked(part.isChecked);
            dialog.updateSummary();
            if (dialog.changeListener != null) dialog.changeListener.onChanged();
    }

    private void setChecked(AppearancePartsListBean part, CheckBox checkBox, View view) {
        part.isChecked = checkBox.isChecked();
        dialog.updateSummary();
        if (dialog.changeListener != null) dialog.changeListener.onChanged();
    }
}
