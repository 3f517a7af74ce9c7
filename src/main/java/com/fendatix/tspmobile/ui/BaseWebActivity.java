/*
 * Shows either a remote page or an inline HTML snippet in a ProgressWebView, chosen from the
 * title, url and content extras that start and newIntent put on the launching Intent. initView
 * reads those extras and inflates a back menu whose clicks reach handleMenuItemClick through
 * BaseWebMenuListener. It then installs a WebViewClient that keeps navigation inside the view.
 */
package com.fendatix.tspmobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.JsBridge;
import com.fendatix.tspmobile.util.DialUtils;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.view.ProgressWebView;
import com.gyf.barlibrary.ImmersionBar;

/**
 * <b>功能描述：</b>加载webView，显示网页链接或 html 内容 <br>
 */
public class BaseWebActivity extends DABaseActivity {

    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.baseWebView)
    ProgressWebView mWebView;

    public static void start(Activity mActivity, String title, String u, String content) {
        Intent i = new Intent(mActivity, BaseWebActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", u);
        i.putExtra("content", content);
        mActivity.startActivity(i);
    }

    /**
     * Builds the same three extras against the application context, for callers that start the
     * activity themselves.
     */
    public static Intent newIntent(String title, String u, String content) {
        Intent i = new Intent(BaseApplication.getInstance(), BaseWebActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", u);
        i.putExtra("content", content);
        return i;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void initView() {
        //沉浸式
        ImmersionBar.with(this)
                .p(R.id.toolbar)
                .f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");

        mToolbarTitle.setText(title);
        //toolbar 返回键
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(BaseWebMenuListener.create(this));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A non-empty url wins over content; content is used only when url is null or empty.
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file:")) {
                url = "http://" + url;
            }
            // Remote debugging of web contents is switched on only for debuggable builds on API 19
            // and later, where this WebView call exists.
            if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                ProgressWebView.setWebContentsDebuggingEnabled(true);
            }
            // The bridge is exposed to page scripts under the name JsBridge only on the url path;
            // inline content never gets it.
            JsBridge jsBridge = new JsBridge(this);
            mWebView.addJavascriptInterface(jsBridge, "JsBridge");
            mWebView.loadUrl(url);
        } else if (!TextUtils.isEmpty(content)) {
            // Inline content is wrapped in a minimal html body with a fixed light background
            // color.
            StringBuilder htmlText = new StringBuilder("<html><body bgcolor=\"#F8F8F9\">").append(content).append("</body></html>");
            // On API 14 and later text is zoomed to 300 percent; older versions fall back to the
            // largest preset size.
            if (Build.VERSION.SDK_INT > 13) {
                mWebView.getSettings().setTextZoom(300);
            } else {
                mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            }
            mWebView.loadDataWithBaseURL("", htmlText.toString(), "text/html", "UTF-8", "");
        } else {
            // With neither url nor content, nothing is loaded and the WebViewClient below is not
            // installed.
            return;
        }


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true for every URL keeps the system from handling it elsewhere: tel
                // links go to the dialer through DialUtils, URLs ending in sharebtnclick are
                // swallowed, and everything else loads in this same view.
                if (url.trim().startsWith("tel"))
                    DialUtils.dial(BaseWebActivity.this, Intent.ACTION_DIAL, url);
                else if (!url.trim().endsWith("sharebtnclick"))
                    view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Called by BaseWebMenuListener; only the back item finishes the activity, yet every item is
     * reported as handled.
     */
    final boolean handleMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }
}
