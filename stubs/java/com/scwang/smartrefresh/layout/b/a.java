/* Stand-in for SmartRefreshLayout's ClassicsFooter under its obfuscated name (com.scwang.smartrefresh.layout.b.a); see README. */
package com.scwang.smartrefresh.layout.b;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Footer shown while more items load: a small spinner and a line of text. */
public class a extends LinearLayout implements RefreshFooter {

    public a(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int size = com.scwang.smartrefresh.layout.g.b.a(20);
        addView(new ProgressBar(context), size, size);
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setTextColor(Color.GRAY);
        text.setPadding(size / 2, 0, 0, 0);
        addView(text);
    }

    /** The stand-in slides every footer in with the content, so the style is not used. */
    public a a(SpinnerStyle style) {
        return this;
    }
}
