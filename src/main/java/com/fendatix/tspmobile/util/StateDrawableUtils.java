/*
 * Builds a two-state drawable that shows pressedDrawable while pressed and normalDrawable
 * otherwise.
 */
package com.fendatix.tspmobile.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateDrawableUtils {


    public static StateListDrawable createStateDrawable(Drawable normalDrawable, Drawable pressedDrawable) {
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // StateListDrawable uses the first matching entry, and the empty state set matches every
        // state, so it must come after the pressed entry.
        stateDrawable.addState(new int[]{}, normalDrawable);
        return stateDrawable;
    }
}
