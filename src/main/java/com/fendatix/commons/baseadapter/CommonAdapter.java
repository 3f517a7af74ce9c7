package com.fendatix.commons.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fendatix.commons.baseadapter.inner.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with one row layout; subclasses fill each row in convert.
 * A subclass may report more rows than it holds data for: those rows get a null item.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    private final int mLayoutId;
    private final List<T> mData = new ArrayList<>();
    private final PageBean mPageBean = new PageBean();

    public CommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, position < mData.size() ? mData.get(position) : null, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public PageBean getPageBean() {
        return mPageBean;
    }

    public void replaceAll(List<T> data) {
        mData.clear();
        mData.addAll(data);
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
}
