package com.fendatix.commons.baseadapter.Decoration;

/**
 * The lines drawn around one item by Y_DividerItemDecoration: left, right and bottom side lines.
 * Built with Y_DividerBuilder.
 */
public class Y_Divider {

    final SideLine left;
    final SideLine right;
    final SideLine bottom;

    Y_Divider(SideLine left, SideLine right, SideLine bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    /** One side line: colour, width and the paddings at its two ends, in dp. */
    static class SideLine {
        final boolean visible;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(boolean visible, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.visible = visible;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
