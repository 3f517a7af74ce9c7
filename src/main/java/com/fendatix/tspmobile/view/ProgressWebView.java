/* WebView with a thin progress bar along its top edge while a page loads. */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fendatix.commons.commonutils.DisplayUtil;

public class ProgressWebView extends WebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style gives a determinate bar, and a max of 100 matches the 0 to 100
        // progress that onProgressChanged reports.
        final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // These WebView LayoutParams place the bar at x 0, y 0, full width and 3 dp tall.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(3), 0, 0));
        // Calling setWebChromeClient again elsewhere replaces this client, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports lower progress.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
    }
}
