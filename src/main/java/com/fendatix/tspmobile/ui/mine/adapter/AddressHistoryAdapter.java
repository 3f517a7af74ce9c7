/*
 * Shows a list of saved address strings, one row per AddressHistoryBean, reusing rows that the
 * list hands back. The last row gets a bottom-rounded background, and every other row keeps the
 * background its layout was inflated with.
 */
package com.fendatix.tspmobile.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.commons.baseadapter.BaseAblistViewAdapter;
import com.fendatix.commons.commonutils.ViewHolderUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.AddressHistoryBean;

import java.util.List;

public class AddressHistoryAdapter extends BaseAblistViewAdapter<AddressHistoryBean> {

    public AddressHistoryAdapter(Context context) {
        super(context);
    }

    public AddressHistoryAdapter(Context context, List<AddressHistoryBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View reusableView, ViewGroup parent) {
        if (null == reusableView) {
            reusableView = LayoutInflater.from(mContext).inflate(R.layout.listview_item_history_search, parent, false);
            // The inflated background is stored under the layout id as a tag key, so a recycled
            // row that was last drawn as the final row can get its original background back.
            reusableView.setTag(R.layout.listview_item_history_search, reusableView.getBackground());
        }

        // Only the final row gets the rounded bottom background; e.g. with 3 items, position 2
        // gets it and positions 0 and 1 restore the tagged background.
        if (position == getCount() - 1) {
            reusableView.setBackground(mContext.getResources().getDrawable(R.drawable.viewgroup_white_bg_bottom_corner));
        } else {
            reusableView.setBackground((Drawable) reusableView.getTag(R.layout.listview_item_history_search));
        }

        TextView title = ViewHolderUtil.get(reusableView, R.id.tv_title);
        title.setText(getData().get(position).getAddress());
        return reusableView;
    }
}
