/* Data and views of a TagFlowLayout: one tag view per item, made by getView. */
package com.fendatix.tspmobile.view.flowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data = new ArrayList<>();
    private TagFlowLayout layout;

    public TagAdapter() {
    }

    public TagAdapter(List<T> data) {
        this.data.addAll(data);
    }

    public TagAdapter(T[] data) {
        this.data.addAll(Arrays.asList(data));
    }

    public abstract View getView(FlowParent parent, int position, T t);

    /** The adapter's own list; change it through setData or clear. */
    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        List<T> items = new ArrayList<>(data);
        this.data.clear();
        this.data.addAll(items);
        notifyDataChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void clear() {
        data.clear();
        notifyDataChanged();
    }

    /** Rebuilds every tag view from the data. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
