/*
 * Extends ScrollView to pass each scroll offset change to at most one registered listener, after
 * the framework has handled it. The setter replaces any earlier listener, and passing null turns
 * forwarding off.
 */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnObservableScrollViewListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * Receives the new horizontal and vertical offsets first, then the old ones, in pixels.
     */
    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
