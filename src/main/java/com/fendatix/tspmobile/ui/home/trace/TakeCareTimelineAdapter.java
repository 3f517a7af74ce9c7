/*
 * Shows a RecyclerView list of take-care items, with each row displaying only the item's
 * itemNameShow text. onCreateViewHolder inflates the row layout into a TakeCareViewHolder that
 * caches the name TextView. onBindViewHolder casts the holder back to that type and fills it from
 * the items list. The list is either adopted from the constructor or replaced wholesale by
 * setItems, which also refreshes every row.
 */
package com.fendatix.tspmobile.ui.home.trace;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.TakeCareClockBean;

import java.util.ArrayList;
import java.util.List;

public class TakeCareTimelineAdapter extends RecyclerView.Adapter {

    private static final String TAG = "TimeLineAdapter";

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TakeCareViewHolder
        // instances.
        bindItemView((TakeCareViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    private List<TakeCareClockBean.TakeCareItemsBean> items = new ArrayList<>();


    public TakeCareTimelineAdapter() {
    }


    public TakeCareTimelineAdapter(List<TakeCareClockBean.TakeCareItemsBean> items) {
        // Keeps the caller's list object itself, so a later setItems clears and refills that same
        // list.
        this.items = items;
    }

    public TakeCareViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new TakeCareViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_takecare_item, parent, false), viewType);
    }

    public void bindItemView(TakeCareViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).itemNameShow);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<TakeCareClockBean.TakeCareItemsBean> getItems() {
        return items;
    }

    public void setItems(List<TakeCareClockBean.TakeCareItemsBean> items) {
        // Copying first matters when the argument is the adapter's own list, such as the one
        // returned by getItems. Clearing before the copy would empty the source and leave no
        // items.
        List<TakeCareClockBean.TakeCareItemsBean> newItems = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(newItems);
        this.notifyDataSetChanged();
    }

    public class TakeCareViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public TakeCareViewHolder(View itemView, int viewType) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_name);
        }

    }
}
