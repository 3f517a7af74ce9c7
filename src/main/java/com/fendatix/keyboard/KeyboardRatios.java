/*
 * Shared static screen-height ratios that setupLayout uses to size the panel and its top bar.
 */
package com.fendatix.keyboard;

/**
 * 功能描述：键盘的占比
 */
public class KeyboardRatios {
    public static float keyboardHeightRatio = 0.401f;
    public static float topBarHeightRatio = 0.0703f;
}
