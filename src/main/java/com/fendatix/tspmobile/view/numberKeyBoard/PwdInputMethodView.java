/* Numeric keypad (1-9, 0 and delete) that types into a PayPwdView. */
package com.fendatix.tspmobile.view.numberKeyBoard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.commons.commonutils.DisplayUtil;

/**
 * Builds its twelve keys in code in the constructor; no layout resource is used.
 */
public class PwdInputMethodView extends LinearLayout {

    /**
     * Key value passed to PayPwdView.onKey for the delete key; it is shown on screen as ⌫.
     */
    static final String KEY_DELETE = "delete";

    /**
     * Four rows of three; the empty string makes a blank, unclickable cell to the left of 0.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", KEY_DELETE}};

    /**
     * Null until PayPwdView.setInputMethodView calls setTarget; taps before that are dropped.
     */
    private PayPwdView target;

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This grey shows through the 1dp margins around each white key and draws the grid lines.
        setBackgroundColor(Color.parseColor("#D2D5DB"));
        int gap = DisplayUtil.dip2px(1);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(22);
                keyView.setTextColor(Color.parseColor("#333333"));
                keyView.setText(KEY_DELETE.equals(key) ? "⌫" : key);
                keyView.setBackgroundColor(key.isEmpty() ? Color.TRANSPARENT : Color.WHITE);
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(v -> {
                        if (target != null) {
                            target.onKey(key);
                        }
                    });
                }
                // Width 0 with weight 1 splits each row into three equal keys, each 52dp tall.
                LayoutParams lp = new LayoutParams(0, DisplayUtil.dip2px(52), 1);
                // 1dp on each side leaves a 2dp gap between neighbouring keys.
                lp.setMargins(gap, gap, gap, gap);
                line.addView(keyView, lp);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    void setTarget(PayPwdView target) {
        this.target = target;
    }
}
