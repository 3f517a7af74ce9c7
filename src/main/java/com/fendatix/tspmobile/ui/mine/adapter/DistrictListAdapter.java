/*
 * Shows district names as clickable rows and highlights one selected name with a white background,
 * a configurable text colour and an optional icon. All rows share one click listener. It reads the
 * row position from the tag set in getView, records the selection through selectItem, then
 * forwards the click to the ItemClickListener. Selection is kept both as a position and as the
 * text at that position, and getView highlights by comparing text.
 */
package com.fendatix.tspmobile.ui.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.commons.baseadapter.BaseAblistViewAdapter;
import com.fendatix.commons.commonutils.ViewHolderUtil;
import com.fendatix.tspmobile.R;

public class DistrictListAdapter extends BaseAblistViewAdapter<String> {


    /**
     * -1 means unselected rows use the default white background; otherwise this drawable id is
     * used.
     */
    private int backgroundRes = -1;
    private ItemClickListener itemClickListener;
    private View.OnClickListener clickListener;
    /**
     * -1 means rows use CENTER_VERTICAL with a 20 left margin on the name; any other value is
     * applied as is, with no left margin.
     */
    private int gravity = -1;
    /**
     * Applied only to the selected row; unselected rows always use text_gray.
     */
    private int textColor;
    private int pendingIndex = -1;
    private int selectedPosition = -1;
    /**
     * Rows are highlighted by equal text, so if the data has the same name twice, both rows are
     * highlighted.
     */
    private String selectedText = "";
    private int iconRes = -1;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    private int leftMargin = 20;

    public DistrictListAdapter(Context context) {
        super(context);
        initClickListener();
    }

    public DistrictListAdapter(Context context, int background) {
        super(context);
        this.backgroundRes = background;
        initClickListener();
    }

    /**
     * Built once per adapter and attached to every row's container, so it cannot capture a
     * position. It relies on the Integer tag set in getView.
     */
    private void initClickListener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = (Integer) v.getTag();
                selectItem(selectedPosition);
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, selectedPosition);
            }
        };
    }

    @Override
    public View getView(final int position, View reusableView, ViewGroup parent) {

        if (null == reusableView) {
            reusableView = LayoutInflater.from(mContext).inflate(R.layout.listview_address_item, parent, false);
        }

        LinearLayout linearLayout = (LinearLayout) reusableView.findViewById(R.id.ll_district_info);
        linearLayout.setGravity(gravity == -1 ? Gravity.CENTER_VERTICAL : gravity);

        ImageView iconIv = (ImageView) reusableView.findViewById(R.id.iv_chosen_icon);


        linearLayout.setOnClickListener(clickListener);

        TextView titleTv = (TextView) linearLayout.findViewById(R.id.tv_name);
        // The tag is rewritten on each bind, so a recycled row reports its current position when
        // clicked.
        linearLayout.setTag(position);

        String currentText = "";
        // A position at or past the data size binds an empty name instead of reading past the
        // list.
        if (getData() != null && position < getData().size()) {
            currentText = getData().get(position);
        }
        ViewHolderUtil.setViewMargin(titleTv, gravity == -1 ? 20 : 0, 10, 0, 10);
        titleTv.setText(currentText);

        if (selectedText != null && selectedText.equals(currentText)) {
            Log.e("adapter", currentText);
            ((LinearLayout) reusableView.findViewById(R.id.ll_district_info)).setBackground(mContext.getResources().getDrawable(R.drawable.viewgroup_white_bg));
            titleTv.setTextColor(textColor);

            // The check icon shows only after setIconRes has set a drawable id; otherwise it stays
            // hidden even on the selected row.
            iconIv.setVisibility(iconRes != -1 ? View.VISIBLE : View.GONE);
            iconIv.setImageResource(iconRes != -1 ? iconRes : 0);
        } else {
            ((LinearLayout) reusableView.findViewById(R.id.ll_district_info)).setBackground(backgroundRes == -1 ? mContext.getResources().getDrawable(R.drawable.viewgroup_white_bg) : mContext.getResources().getDrawable(backgroundRes));
            titleTv.setTextColor(mContext.getResources().getColor(R.color.text_gray));

            iconIv.setImageResource(0);
            iconIv.setVisibility(View.GONE);
        }


        return reusableView;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Positions at or beyond the data size are ignored. A valid one updates both position and text
     * and redraws the list.
     */
    public void selectItem(int position) {

        if (getData() != null && position < getData().size()) {
            selectedPosition = position;
            selectedText = getData().get(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Same as selectItem but without notifyDataSetChanged, so the highlight appears only after the
     * next redraw the caller triggers.
     */
    public void selectItemSilently(int position) {

        if (getData() != null && position < getData().size()) {
            selectedPosition = position;
            selectedText = getData().get(position);
        }
    }

    /**
     * Gives -1 when the stored position no longer fits the data; e.g. position 5 after the list
     * shrank to 3 items.
     */
    public int getSelectedPosition() {
        if (getData() != null && selectedPosition < getData().size()) {
            return selectedPosition;
        } else {
            return -1;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
