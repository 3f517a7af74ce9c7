/* Stand-in for AMap's MapView (com.amap.api.maps): a plain FrameLayout holding an AMap that keeps
   what the code puts on the map; nothing is rendered. A tap goes to the marker under it or to the
   map click listener. See the stubs README. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** How near a tap must be to a marker's point to hit it, in dp. */
    private static final float MARKER_HIT_DP = 24;
    private AMap map;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Stops the map's locating and drops what it holds. */
    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && map != null
                && Math.hypot(event.getX() - downX, event.getY() - downY)
                <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.tap(event.getX(), event.getY(), MARKER_HIT_DP * getResources().getDisplayMetrics().density);
        }
        return true;
    }
}
