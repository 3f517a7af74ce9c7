/* Guide component showing a layout resource next to the target; a tap on it goes to its
   GuideOnClickListener (which may be set after the guide is shown). */
package com.fendatix.tspmobile.view.guideview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GuideLayerComponent implements GuideBuilder.Component {

    /**
     * The layout to inflate; fixed at construction and inflated afresh on every getView call.
     */
    private final int layoutRes;
    /**
     * Defaults are centred, on ANCHOR_BOTTOM, with zero offsets, until the chained setters change
     * them.
     */
    private int gravity = Gravity.CENTER;
    private int anchor = ANCHOR_BOTTOM;
    private int offsetX;
    private int offsetY;
    private GuideOnClickListener onClickListener;

    public GuideLayerComponent(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * The setters return this so they chain after the constructor.
     */
    public GuideLayerComponent setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** 1 left of the target, 2 above it, 3 right of it, 4 below it. */
    public GuideLayerComponent setAnchor(int anchor) {
        this.anchor = anchor;
        return this;
    }

    /**
     * Stored and returned by getOffsetX unchanged; nothing here converts the dp value to px.
     */
    public GuideLayerComponent setOffsetX(int dp) {
        this.offsetX = dp;
        return this;
    }

    public GuideLayerComponent setOffsetY(int dp) {
        this.offsetY = dp;
        return this;
    }

    public void setOnClickListener(GuideOnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public View getView(Context context, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root's layout params come from parent
        // while leaving the view unattached for the caller to add.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // Only taps that reach the inflated root are reported; a child that handles its own clicks
        // keeps them.
        view.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
        return view;
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getOffsetX() {
        return offsetX;
    }

    @Override
    public int getOffsetY() {
        return offsetY;
    }

    public interface GuideOnClickListener {
        void onClick(View view);
    }
}
