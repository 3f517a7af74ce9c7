/* Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreater (com.scwang.smartrefresh.layout.api); see README. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Makes the footer of every SmartRefreshLayout. */
public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
