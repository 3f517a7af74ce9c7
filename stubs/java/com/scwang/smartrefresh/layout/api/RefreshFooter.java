/* Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh.layout.api); see README. */
package com.scwang.smartrefresh.layout.api;

/** Marker for a footer; a footer is a View. */
public interface RefreshFooter {
}
