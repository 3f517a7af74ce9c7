/* Stand-in for ImmersionBar's BarHide (com.gyf.barlibrary); see README. */
package com.gyf.barlibrary;

/** Which system bars to hide. */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
