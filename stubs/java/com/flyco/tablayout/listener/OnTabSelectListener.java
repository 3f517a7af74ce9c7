/* Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout.listener); see README. */
package com.flyco.tablayout.listener;

/** Called when the user clicks a tab. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
