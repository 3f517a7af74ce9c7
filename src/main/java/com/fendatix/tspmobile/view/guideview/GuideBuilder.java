/* Builds a Guide: a dimmed overlay over the whole screen with a clear hole around one target view
   and components (hint views) placed next to the hole. */
package com.fendatix.tspmobile.view.guideview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /** setShape values. */
    static final int SHAPE_ROUND_RECT = 0;
    static final int SHAPE_CIRCLE = 1;

    View targetView;
    int radius;
    int offsetX;
    int offsetY;
    boolean outsideTouchable;
    boolean autoDismiss;
    int shape = SHAPE_ROUND_RECT;
    int enterAnimation;
    GuideListener guideListener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** Corner radius of the hole in px (the hole around a circle shape ignores it). */
    public GuideBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /** Moves the hole right by px. */
    public GuideBuilder setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    /** Moves the hole down by px. */
    public GuideBuilder setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /** When true, touches go through the overlay to the screen under it. */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** When true, a tap anywhere on the overlay dismisses the guide. */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** 0: rounded rectangle around the target; 1: circle around it. */
    public GuideBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    /** View animation (anim resource) played on the overlay when it is shown. */
    public GuideBuilder setEnterAnimation(int animRes) {
        this.enterAnimation = animRes;
        return this;
    }

    public GuideBuilder setGuideListener(GuideListener listener) {
        this.guideListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide build() {
        return new Guide(this);
    }

    public interface GuideListener {
        void onShown();

        void onDismiss();
    }

    /** A hint view placed beside the hole. */
    public interface Component {
        /** 1 left of the target, 2 above it, 3 right of it, 4 below it. */
        int ANCHOR_LEFT = 1;
        int ANCHOR_TOP = 2;
        int ANCHOR_RIGHT = 3;
        int ANCHOR_BOTTOM = 4;

        View getView(Context context, ViewGroup parent);

        int getAnchor();

        /** Alignment along the target's side (Gravity.LEFT/RIGHT/TOP/BOTTOM; anything else centres). */
        int getGravity();

        /** Offsets in dp. */
        int getOffsetX();

        int getOffsetY();
    }
}
