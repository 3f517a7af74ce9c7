/* ListView whose section header rows stick to the top while their section scrolls under them.
   The adapter says which view types are headers (PinnedItemChecker); the next header pushes the
   pinned one up. */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fendatix.commons.commonutils.DisplayUtil;

public class PinnedSectionListView extends ListView {

    private View pinnedView;
    private int pinnedPosition = -1;
    private boolean shadowVisible = true;
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x40000000, 0x00000000});
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dropPinned();
        }

        @Override
        public void onInvalidated() {
            dropPinned();
        }
    };

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws a short shadow under the pinned header (on by default). */
    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter old = getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(observer);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        dropPinned();
        super.setAdapter(adapter);
    }

    private void dropPinned() {
        pinnedView = null;
        pinnedPosition = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedItemChecker) || getChildCount() == 0) {
            return;
        }
        PinnedItemChecker checker = (PinnedItemChecker) adapter;
        int first = getFirstVisiblePosition();
        int section = first;
        while (section >= 0 && !checker.isItemViewTypePinned(adapter.getItemViewType(section))) {
            section--;
        }
        if (section < 0) {
            return;
        }
        // The header row itself already sits at the top: nothing to draw over it.
        if (section == first && getChildAt(0).getTop() >= getPaddingTop()) {
            return;
        }
        if (section != pinnedPosition) {
            pinnedView = adapter.getView(section, null, this);
            pinnedPosition = section;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());

        // The next visible header pushes the pinned one up out of its way.
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position < adapter.getCount()
                    && checker.isItemViewTypePinned(adapter.getItemViewType(position))) {
                int top = getChildAt(i).getTop() - getPaddingTop();
                offset = Math.min(0, top - pinnedView.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinnedView.draw(canvas);
        if (shadowVisible) {
            shadow.setBounds(0, pinnedView.getMeasuredHeight(), width,
                    pinnedView.getMeasuredHeight() + DisplayUtil.dip2px(5));
            shadow.draw(canvas);
        }
        canvas.restore();
    }

    /** Implemented by the adapter: whether rows of this view type are section headers. */
    public interface PinnedItemChecker {
        boolean isItemViewTypePinned(int viewType);
    }
}
