/* Guide component with a "我知道了" button above the target; a tap on it goes to its
   GuideOnSkipListener (which may be set after the guide is shown). */
package com.fendatix.tspmobile.view.guideview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.commons.commonutils.DisplayUtil;

public class GuideHighlightComponent implements GuideBuilder.Component {

    /**
     * Null until setOnSkipListener is called; it is read on each tap rather than captured in
     * getView.
     */
    private GuideOnSkipListener onSkipListener;

    public void setOnSkipListener(GuideOnSkipListener listener) {
        this.onSkipListener = listener;
    }

    @Override
    public View getView(Context context, ViewGroup parent) {
        TextView button = new TextView(context);
        button.setText("我知道了");
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        // Padding of 20dp left and right and 8dp top and bottom, converted to px by DisplayUtil.
        int h = DisplayUtil.dip2px(20);
        int v = DisplayUtil.dip2px(8);
        button.setPadding(h, v, h, v);
        // A 1dp white outline with 18dp corners; no fill colour is set on the drawable.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(DisplayUtil.dip2px(1), Color.WHITE);
        border.setCornerRadius(DisplayUtil.dip2px(18));
        button.setBackground(border);
        // A tap while no listener is set does nothing.
        button.setOnClickListener(view -> {
            if (onSkipListener != null) {
                onSkipListener.onClick(view);
            }
        });
        return button;
    }

    /**
     * Anchor, gravity and offsets are fixed here: unlike GuideLayerComponent, no placement value
     * can be changed.
     */
    @Override
    public int getAnchor() {
        return ANCHOR_TOP;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getOffsetX() {
        return 0;
    }

    @Override
    public int getOffsetY() {
        // Returned as a raw -20, not passed through dip2px like the sizes above; the x offset
        // stays 0.
        return -20;
    }

    public interface GuideOnSkipListener {
        void onClick(View view);
    }
}
