/* Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh.layout.constant); see README. */
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves; the stand-in always slides it in with the content. */
public enum SpinnerStyle {
    Translate, Scale
}
