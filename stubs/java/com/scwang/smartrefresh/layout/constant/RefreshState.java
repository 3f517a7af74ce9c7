/* Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout.constant); see README. */
package com.scwang.smartrefresh.layout.constant;

/** The header states the layout reports through com.scwang.smartrefresh.layout.a.e. */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing
}
