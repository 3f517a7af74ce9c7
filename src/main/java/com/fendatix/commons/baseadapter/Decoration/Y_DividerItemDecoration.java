package com.fendatix.commons.baseadapter.Decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration that draws, around each item, the side lines the subclass returns from
 * getDivider(position), and reserves their width beside the item. Vertical lines run from the
 * item's top to the bottom of its bottom line; the bottom line runs across the item and its side
 * lines. Start padding is at the top/left end, end padding at the bottom/right end.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(position(view));
        outRect.set(width(divider.left), 0, width(divider.right), width(divider.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(position(child));
            int leftWidth = width(divider.left);
            int rightWidth = width(divider.right);
            int bottomWidth = width(divider.bottom);
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;

            if (leftWidth > 0) {
                drawLine(c, divider.left, left - leftWidth, top + px(divider.left.startPaddingDp),
                        left, bottom + bottomWidth - px(divider.left.endPaddingDp));
            }
            if (rightWidth > 0) {
                drawLine(c, divider.right, right, top + px(divider.right.startPaddingDp),
                        right + rightWidth, bottom + bottomWidth - px(divider.right.endPaddingDp));
            }
            if (bottomWidth > 0) {
                drawLine(c, divider.bottom, left - leftWidth + px(divider.bottom.startPaddingDp), bottom,
                        right + rightWidth - px(divider.bottom.endPaddingDp), bottom + bottomWidth);
            }
        }
    }

    private void drawLine(Canvas c, Y_Divider.SideLine line, int left, int top, int right, int bottom) {
        paint.setColor(line.color);
        c.drawRect(left, top, right, bottom, paint);
    }

    /** The layout position, which is set for every laid-out child. */
    private static int position(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }

    /** Width in pixels of a side line, 0 when it is hidden; a thin line keeps at least 1 px. */
    private int width(Y_Divider.SideLine line) {
        return line.visible ? (int) Math.ceil(line.widthDp * density) : 0;
    }

    private int px(float dp) {
        return Math.round(dp * density);
    }
}
