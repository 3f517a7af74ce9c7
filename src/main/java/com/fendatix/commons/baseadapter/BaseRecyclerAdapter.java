/*
 * Rows are bound along two paths that both end in the abstract onBindViewHolder(holder, model,
 * position): RecyclerView binding through onBindViewHolder(SmartViewHolder, int), and ListView
 * rows through getView. Each list-changing method goes through notifyListDataSetChanged, so both
 * kinds of observer see every change. mLastAnimatedPosition decides which rows still fade in.
 */
package com.fendatix.commons.baseadapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with one row layout; subclasses bind each row through
 * onBindViewHolder(SmartViewHolder, T, int). The list methods notify the RecyclerView themselves.
 * It serves a ListView too.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> implements ListAdapter {

    protected Context mContext;
    private final int mLayoutId;
    private final List<T> mList;
    private final PageBean mPageBean = new PageBean();
    /** Rows fade in the first time they are shown, unless turned off. */
    private boolean mOpenAnimationEnable = true;
    /**
     * Highest position already faded in; -1 means none, so after a reset rows fade again from
     * position 0.
     */
    private int mLastAnimatedPosition = -1;
    /**
     * Observers registered by a ListView; the RecyclerView's own observers are separate, and
     * notifyListDataSetChanged tells both.
     */
    private final DataSetObservable mListObservers = new DataSetObservable();

    public BaseRecyclerAdapter(Context context, @LayoutRes int layoutId) {
        this(new ArrayList<T>(), layoutId, context);
    }

    /** The rows are copied from data. */
    public BaseRecyclerAdapter(Collection<T> data, @LayoutRes int layoutId, Context context) {
        mList = new ArrayList<>(data);
        mLayoutId = layoutId;
        mContext = context;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached; the RecyclerView
        // attaches it.
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, get(position), position);
        // Only positions past the highest faded one animate: after reaching 10, scrolling back to
        // 3 shows it without fading.
        if (mOpenAnimationEnable && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T get(int position) {
        return mList.get(position);
    }

    /** The adapter's own list. */
    public List<T> getAll() {
        return mList;
    }

    public void replaceAll(List<T> data) {
        mList.clear();
        // Reset so the new rows fade in again from the top.
        mLastAnimatedPosition = -1;
        mList.addAll(data);
        notifyListDataSetChanged();
    }

    public void addAll(List<T> data) {
        mList.addAll(data);
        notifyListDataSetChanged();
    }

    public void clearAll() {
        mList.clear();
        mLastAnimatedPosition = -1;
        notifyListDataSetChanged();
    }

    public void removeAt(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException; every row is refreshed,
        // not only the removed one.
        mList.remove(position);
        notifyListDataSetChanged();
    }

    private void notifyListDataSetChanged() {
        notifyDataSetChanged();
        mListObservers.notifyChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView gets a new holder from onCreateViewHolder; a recycled one carries its
        // holder in its tag.
        SmartViewHolder holder = convertView == null ? onCreateViewHolder(parent, 0) : (SmartViewHolder) convertView.getTag();
        // Storing the holder as the tag is what lets a recycled convertView above give it back.
        holder.itemView.setTag(holder);
        onBindViewHolder(holder, get(position), position);
        return holder.itemView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return get(position);
    }

    @Override
    public int getViewTypeCount() {
        // One row layout, so a ListView may recycle any row into any position.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mListObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mListObservers.unregisterObserver(observer);
    }

    public PageBean getPageBean() {
        return mPageBean;
    }

    public BaseRecyclerAdapter<T> setOpenAnimationEnable(boolean enable) {
        mOpenAnimationEnable = enable;
        return this;
    }
}
