/* Stand-in for SmartRefreshLayout's OnRefreshListener under its obfuscated name (com.scwang.smartrefresh.layout.f.c); see README. */
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.a.h;

/** Called when the user pulls down to refresh. */
public interface c {
    void a_(h layout);
}
