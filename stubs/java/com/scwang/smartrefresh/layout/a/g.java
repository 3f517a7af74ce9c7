/* Stand-in for SmartRefreshLayout's RefreshKernel under its obfuscated name (com.scwang.smartrefresh.layout.a.g); see README. */
package com.scwang.smartrefresh.layout.a;

/** Handed to a header when it is attached; nothing is called on it. */
public interface g {
}
