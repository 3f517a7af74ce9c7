/*
 * Holds an Activity and exposes two methods that JavaScript in a WebView can call; getSelectedCar
 * logs the car id it receives.
 */
package com.fendatix.tspmobile.app;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.fendatix.commons.commonutils.LogUtils;

/**
 * webView 回调类
 */

public class JsBridge {
    private Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showHtmlSource(String html, int byteCount) {

    }

    @JavascriptInterface
    public void getSelectedCar(String carId) {
        LogUtils.logd(carId);
    }
}
