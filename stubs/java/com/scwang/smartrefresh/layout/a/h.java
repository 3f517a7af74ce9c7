/* Stand-in for SmartRefreshLayout's RefreshLayout under its obfuscated name (com.scwang.smartrefresh.layout.a.h); see README. */
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** The layout as listeners and headers receive it. */
public interface h extends RefreshLayout {
}
