package com.fendatix.commons.baseadapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list of T; subclasses build the rows in getView.
 */
public abstract class BaseAblistViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private final List<T> mData = new ArrayList<>();

    public BaseAblistViewAdapter(Context context) {
        mContext = context;
    }

    /** The rows are copied from data. */
    public BaseAblistViewAdapter(Context context, List<T> data) {
        mContext = context;
        mData.addAll(data);
    }

    /** The adapter's own list. */
    public List<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void replaceAll(List<T> data) {
        rePlaceAllNONotify(data);
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** Replaces the rows without telling the list view; the caller refreshes it later. */
    public void rePlaceAllNONotify(List<T> data) {
        mData.clear();
        mData.addAll(data);
    }
}
