package com.fendatix.commons.baseadapter.Decoration;

/**
 * Builds a Y_Divider side by side. A side that is not set gets no line. Widths and paddings are
 * in dp; the colour is a resolved colour value.
 */
public class Y_DividerBuilder {

    private static final Y_Divider.SideLine NONE = new Y_Divider.SideLine(false, 0, 0, 0, 0);

    private Y_Divider.SideLine left = NONE;
    private Y_Divider.SideLine right = NONE;
    private Y_Divider.SideLine bottom = NONE;

    public Y_DividerBuilder() {
    }

    public Y_DividerBuilder setLeftSideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        left = new Y_Divider.SideLine(show, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setRightSideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        right = new Y_Divider.SideLine(show, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean show, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottom = new Y_Divider.SideLine(show, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(left, right, bottom);
    }
}
