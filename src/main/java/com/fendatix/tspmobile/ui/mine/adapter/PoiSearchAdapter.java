/*
 * Shows map POI search results, one reused row per PoiItem, with the POI title on top and its
 * snippet text below as the address line.
 */
package com.fendatix.tspmobile.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.fendatix.commons.baseadapter.BaseAblistViewAdapter;
import com.fendatix.commons.commonutils.ViewHolderUtil;
import com.fendatix.tspmobile.R;

import java.util.List;

public class PoiSearchAdapter extends BaseAblistViewAdapter<PoiItem> {
    public PoiSearchAdapter(Context context) {
        super(context);
    }

    public PoiSearchAdapter(Context context, List<PoiItem> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View reusableView, ViewGroup parent) {
        if (null == reusableView) {
            reusableView = LayoutInflater.from(mContext).inflate(R.layout.listview_item_search_result, parent, false);
        }
        // The title and address views are looked up by id inside the recycled row on every bind.
        TextView title = ViewHolderUtil.get(reusableView, R.id.tv_title);
        title.setText(getData().get(position).getTitle());

        TextView address = ViewHolderUtil.get(reusableView, R.id.tv_address);
        // The snippet fills the address line; rows are not reordered, so position maps straight to
        // the data list.
        address.setText(getData().get(position).getSnippet());

        return reusableView;
    }
}
