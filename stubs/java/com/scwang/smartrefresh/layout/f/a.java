/* Stand-in for SmartRefreshLayout's OnLoadmoreListener under its obfuscated name (com.scwang.smartrefresh.layout.f.a); see README. */
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.a.h;

/** Called when the user pulls up to load more. */
public interface a {
    void a(h layout);
}
