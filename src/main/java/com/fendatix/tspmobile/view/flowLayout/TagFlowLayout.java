/* Flow of tags built by a TagAdapter; a tap on a tag goes to the OnTagClickListener. */
package com.fendatix.tspmobile.view.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowParent {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // Links the adapter back here so its notifyDataChanged calls rebuild.
        adapter.attach(this);
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    void rebuild() {
        // Drops every tag view and builds one fresh view per item, reusing none.
        removeAllViews();
        for (int i = 0; i < adapter.getData().size(); i++) {
            addView(tagView(adapter, i));
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, final int position) {
        View view = adapter.getView(this, position, adapter.getItem(position));
        // The position is fixed when the view is built; a rebuild after a data change makes new
        // views with new positions. The listener's boolean result is ignored.
        view.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(v, position, this);
            }
        });
        return view;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowParent parent);
    }
}
