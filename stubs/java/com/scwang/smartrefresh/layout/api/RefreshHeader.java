/* Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh.layout.api); see README. */
package com.scwang.smartrefresh.layout.api;

/** Marker for a header; the stand-in drives headers through com.scwang.smartrefresh.layout.a.e. */
public interface RefreshHeader {
}
