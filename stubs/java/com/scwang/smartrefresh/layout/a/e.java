/* Stand-in for SmartRefreshLayout's RefreshHeader under its obfuscated name (com.scwang.smartrefresh.layout.a.e); see README. */
package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A header the layout drives while the user pulls and while it refreshes. */
public interface e extends RefreshHeader {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Attached to the layout. */
    void a(g kernel, int height, int maxDragHeight);

    /** Refreshing starts: the header starts its animation. */
    void a(h layout, int height, int maxDragHeight);

    /** The finger was lifted past the header height. */
    void b(h layout, int height, int maxDragHeight);

    /** Refreshing ends; returns the milliseconds to keep the header shown. */
    int a(h layout, boolean success);

    /** Whether the header reacts to horizontal drags. */
    boolean a();

    void a(h layout, RefreshState oldState, RefreshState newState);

    /** The finger moves the header; percent is offset / height. */
    void a(float percent, int offset, int height, int maxDragHeight);

    void a(float percentX, int offsetX, int offsetMax);

    /** The header moves back without the finger. */
    void b(float percent, int offset, int height, int maxDragHeight);
}
