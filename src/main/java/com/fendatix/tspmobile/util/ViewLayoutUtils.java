/*
 * Measures views without parent constraints, and repositions views by replacing their layout
 * params with RelativeLayout params whose margins carry the requested offsets.
 */
package com.fendatix.tspmobile.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ViewLayoutUtils {
    public static int measureWidth(View view) {
        // UNSPECIFIED with size 0 lets the view report its preferred size; the call overwrites the
        // view's measured width and height until the next layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static int measureHeight(View view){
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static void setLeftOffset(View view, int offset) {
        ViewGroup.MarginLayoutParams marginParam = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        // The right margin becomes offset plus the width from the current params: offset 10 with
        // width 100 gives left 10, right 110. The new RelativeLayout params start with no layout
        // rules.
        marginParam.setMargins(offset, marginParam.topMargin, offset + marginParam.width, marginParam.bottomMargin);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParam);
        view.setLayoutParams(layoutParams);
    }

    public static void setTopOffset(View view, int offset) {
        ViewGroup.MarginLayoutParams marginParam = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        // Vertical counterpart of setLeftOffset: offset 20 with height 50 gives top 20, bottom 70.
        marginParam.setMargins(marginParam.leftMargin,offset , marginParam.rightMargin, offset + marginParam.height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParam);
        view.setLayoutParams(layoutParams);
    }

    public static void setPosition(View view, int leftOffset, int topOffset) {
        ViewGroup.MarginLayoutParams marginParam = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        // Sets both offsets at once, using the same sum rule for the right and bottom margins.
        marginParam.setMargins(leftOffset, topOffset, marginParam.width + leftOffset, marginParam.height + topOffset);
        view.setLayoutParams(new RelativeLayout.LayoutParams(marginParam));
    }
}
