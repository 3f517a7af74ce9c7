/* Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout.listener); see README. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls down to refresh. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout layout);
}
