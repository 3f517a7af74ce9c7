/*
 * Lists time slots as buttons whose colors come from each slot's state code and its checked flag.
 * The selection is held twice, in selectedIndex and in the beans' checked flags. selectOnly and
 * selectDefault keep those flags to one checked slot, and getSelectedPositionName reads the index.
 * A tap reaches onItemClicked through PositionClickListener: slots in state "02" are refused with
 * a toast, and any other slot becomes the only one checked.
 */
package com.fendatix.tspmobile.ui.service.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.PositionListBean;

public class TimePositionAdapter extends BaseRecyclerAdapter {
    /**
     * Starts at 0 before selectDefault runs; -1 means no slot is selected.
     */
    private int selectedIndex = 0;

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
        bindItem(holder, (PositionListBean.PositionStatusListBean) model, position);
    }

    public TimePositionAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * A new click listener is attached on every bind, capturing the position as bound.
     */
    protected void bindItem(SmartViewHolder holder, PositionListBean.PositionStatusListBean model, int pisition) {
        holder.setText(R.id.tv_vip_pos, model.positioName);
        holder.setBackgroundRes(R.id.tv_vip_pos, getBackgroundRes(model));
        holder.setTextColor(R.id.tv_vip_pos, ContextCompat.getColor(mContext, getTextColorRes(model)));
        Log.e("test",model.positionSate+model.positioName+model.checked);
        holder.getView(R.id.tv_vip_pos).setOnClickListener(PositionClickListener.create(this,model, pisition));
    }
    /**
     * Only state "02" is refused, so a slot whose state is neither "01" nor "02" can still be
     * selected here.
     */
    void onItemClicked(PositionListBean.PositionStatusListBean model, int position, View v) {
        if ("02".equals(model.positionSate)) {
            ToastUitl.showShort("该时段已约满，不可再次预约哦");
        } else {
            //取消其他选中的类型
            selectOnly(position);
            selectedIndex = position;
            notifyDataSetChanged();
        }
    }
    public String getSelectedPositionName() {
        if (selectedIndex < 0) {
            return null;
        }
        return ((PositionListBean.PositionStatusListBean) get(selectedIndex)).positioName;
    }

    //默认选中第一个
    public void selectDefault() {
        // Picks the first slot in state "01". If there is none, selectedIndex becomes -1 and
        // no slot is checked.
        selectedIndex = -1;
        for (int i = 0; i < getAll().size(); i++) {
            if ("01".equals(((PositionListBean.PositionStatusListBean)get(i)).positionSate)) {
                ((PositionListBean.PositionStatusListBean)get(i)).checked = true;
                selectedIndex = i;
                break;
            }

        }
        // This second pass also clears checked on every other slot, so flags left by earlier
        // selections are removed.
        for (int i = 0; i < getAll().size(); i++) {
            ((PositionListBean.PositionStatusListBean)get(i)).checked = selectedIndex == i;
        }

        notifyDataSetChanged();
    }

    private void selectOnly(int postion) {
        for (int i = 0; i < getAll().size(); i++) {
            ((PositionListBean.PositionStatusListBean) get(i)).checked = postion == i;
        }
    }

    private int getTextColorRes(PositionListBean.PositionStatusListBean model) {
        // The checks run in order. State "02" is grey even when checked; otherwise a checked slot
        // is white, "01" is black and any other state is grey.
        return "02".equals(model.positionSate) ? R.color.border_color : model.checked ? R.color.white : "01".equals(model.positionSate) ? R.color.text_black : R.color.border_color;
    }

    private int getBackgroundRes(PositionListBean.PositionStatusListBean model) {
        // Same order as the text color: the "02" disabled background comes first, then the checked
        // green fill, then the green outline for "01", and the disabled background otherwise.
        return "02".equals(model.positionSate) ? R.drawable.disable_bg : model.checked ? R.drawable.view_green_bg_larger_corner : "01".equals(model.positionSate) ? R.drawable.check_green_strike_normal_bg : R.drawable.disable_bg;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only the index read by getSelectedPositionName changes. The checked flags, which the drawing
     * uses, stay as they were, and nothing is redrawn.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}
