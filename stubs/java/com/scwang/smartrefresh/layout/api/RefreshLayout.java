/* Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout.api); see README. */
package com.scwang.smartrefresh.layout.api;

/** The layout as headers, footers and the default creators see it. */
public interface RefreshLayout {

    /** Lets a pull-up load more even when the content does not fill the layout. */
    RefreshLayout w(boolean enabled);
}
