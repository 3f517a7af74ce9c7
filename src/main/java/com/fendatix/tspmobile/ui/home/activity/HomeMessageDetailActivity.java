/*
 * Shows one user message as a web page. initView reads the message id either from a list-item
 * parcel or from a plain string extra, asks the presenter to update the message status, then loads
 * the detail page in the web view with signed request headers. The presenter answers through
 * showUpdateResult, which lowers the shared badge count and, when the screen was opened from the
 * list, posts the row position. Links tapped inside the page are routed by the WebViewClient: dial
 * links go to the dialer, same-origin web links stay in the view, other web links go to a browser,
 * and remaining schemes go to native order and booking screens via openUrl.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.commons.security.SignUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.app.JsBridge;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.MessageParams;
import com.fendatix.tspmobile.bean.UserMessageListBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.BaseWebActivity;
import com.fendatix.tspmobile.ui.home.contract.MessageListContract;
import com.fendatix.tspmobile.ui.home.model.MessageCountRemote;
import com.fendatix.tspmobile.ui.home.presenter.MessageCountPresenter;
import com.fendatix.tspmobile.ui.mine.activity.MaintainOrderDetailActivity;
import com.fendatix.tspmobile.ui.mine.activity.TakeCareOrderDetailActivity;
import com.fendatix.tspmobile.ui.service.activity.BookMaintainActivity;
import com.fendatix.tspmobile.ui.service.activity.BookTakeCareDetailActivity;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.BadgeUtils;
import com.fendatix.tspmobile.util.DialUtils;
import com.fendatix.tspmobile.view.ProgressWebView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表详情
 */
public class HomeMessageDetailActivity extends DABaseActivity<MessageCountPresenter, MessageCountRemote> implements MessageListContract.MessageListView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.baseWebView)
    ProgressWebView mWebView;


    private int pageNumber;
    private UserMessageListBean userMessageList;
    /**
     * Row position of the message in the caller's list; it is read only when isFromList is set and
     * is posted back after a status update.
     */
    private int currentPos;

    private int unreadCount = 0;
    private MessageParams messageParams;
    /**
     * True when the screen was started from the message list. It selects which intent extras
     * initView reads and whether showUpdateResult notifies the list.
     */
    private boolean isFromList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_message_detail;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view to report to, which is how showUpdateResult gets called
        // back.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();

        mToolbarTitle.setText(R.string.message_detail);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        // Inflates the toolbar menu into the action menu view; clicks go to handleMenuItem.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        Intent intent = getIntent();
        isFromList = intent.getBooleanExtra("isFromList", false);
        String messageId;
        // Defaults to "0" so that a message opened by id alone always triggers the status update
        // below.
        String message_status = "0";
        if (isFromList) {
            // The list path expects the whole parcelable message, which launch supplies together
            // with the row position.
            UserMessageListBean.UserMessagesBean message_detail = intent.getParcelableExtra("message_detail");
            currentPos = intent.getIntExtra("currentPos", 0);
            messageId = message_detail.message_id;
            message_status = message_detail.message_status;
        } else {
            // Non-list callers pass only the id as the "messageId" string extra, and the status
            // stays at "0".
            messageId = getIntent().getStringExtra("messageId");
        }


        // Only a status of "0" sends the update, with "1" as the last argument; the presenter's
        // answer arrives in showUpdateResult.
        if ("0".equals(message_status)) {
            mPresenter.updateMessageStatus(HomeMessageActivity.buildMessageParams(AppConstants.currentValueAlt, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id, messageId, "", "1"));
        }
        // The page query carries the message id and the logged-in user id, encoded by
        // ApiUrls.toQueryString.
        Map<String, Object> params = new HashMap<>();
        params.put("messageId", messageId);
        params.put("userId", AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id);
        String url = "https://messages.example:9602/user/messages/detail.html?" + ApiUrls.toQueryString(params);
        Log.e(TAG_LOG, "url " + url);


        // userCode falls back to an empty string when there is no member info or login result.
        String userCode = (AppApplication.getInstance().getMemberInfo() != null && AppApplication.getInstance().getMemberInfo().mLoginResultBean != null) ?
                AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_code : "";
        // Whole seconds, e.g. 12345678 ms becomes "12345". The same string goes into both the
        // signature input and the timestamp header.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        HashMap<String, String> header = new HashMap<>();
        // The sign header is a SHA256 signature over the default token followed by the timestamp
        // string.
        header.put("sign", SignUtil.sign("SHA256", BaseApplication.getInstance().getDefaultToken() + timestamp));
        header.put("timestamp", timestamp);
        header.put("mobDevId", SPUtils.getSharedStringData(BaseApplication.getAppContext(), "DEVICE_ID"));
        header.put("userCode", userCode);

        // JavaScript and DOM storage are switched on before loading so that page scripts and the
        // JsBridge interface can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true); // localStorage
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(""))
                return;
            StringBuilder htmlBuilder = new StringBuilder();
            htmlBuilder.append("<html>").append("<body bgcolor=\"#F8F8F9\"")
                    .append("")
                    .append("</body></html>");
            if (Build.VERSION.SDK_INT > 13) {
                mWebView.getSettings().setTextZoom(300);
            } else {
                mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            }
            mWebView.loadDataWithBaseURL("", htmlBuilder.toString(), "text/html", "UTF-8", "");

        } else {
            url = url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:") ? url : "http://" + url;
            // Remote web contents debugging is enabled only for debuggable builds on API 19 and
            // above.
            if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                ProgressWebView.setWebContentsDebuggingEnabled(true);
            }
            JsBridge jsBridge = new JsBridge(this);
            // Exposes the bridge to page scripts under the name "JsBridge". It is added before
            // loadUrl so that the first page load can see it.
            mWebView.addJavascriptInterface(jsBridge, "JsBridge");
            String newUrl = url;
            // The extra headers go only with this initial request; pages loaded later from link
            // clicks are requested without them.
            mWebView.loadUrl(newUrl, header);
        }
        // The origin of the first page is kept so that tapped links can be compared against it.
        final Uri pageUri = Uri.parse(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel links are handed to DialUtils with ACTION_DIAL, which opens the dialer
                // instead of placing the call.
                if (url.trim().startsWith("tel")) {
                    DialUtils.dial(HomeMessageDetailActivity.this, Intent.ACTION_DIAL, url);
                } else if (!url.trim().endsWith("sharebtnclick")) {
                    if (URLUtil.isNetworkUrl(url)) {
                        // A link with the same scheme, host and port stays in this view. A link on
                        // the same host but a different port opens in the browser.
                        if (isSameOrigin(pageUri, Uri.parse(url)))
                            view.loadUrl(url);
                        else
                            openInBrowser(url);
                    } else
                        openUrl(url);
                }
                return true;
            }
        });

    }

    @Override
    public void showMessages(UserMessageListBean userMessageList) {
    }

    /**
     * Every item click is reported as handled; only the back button id closes the screen.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Compares scheme and host case-insensitively and ports exactly; a page with no scheme or host
     * never matches. getPort returns -1 when no port is written, so a link with an explicit :443
     * differs from one without.
     */
    private static boolean isSameOrigin(Uri page, Uri target) {
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(target.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(target.getHost())
                && page.getPort() == target.getPort();
    }

    /**
     * Starts whatever app handles ACTION_VIEW for the URL; when none exists, the failure is only
     * logged.
     */
    private void openInBrowser(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG_LOG, "no activity for " + url);
        }
    }

    /**
     * Routes links that are not plain network URLs. The http and https schemes open
     * BaseWebActivity titled as message detail, and other schemes are dispatched by their path.
     */
    private void openUrl(String url) {
        Uri parse = Uri.parse(url);
        String scheme = parse.getScheme();
        Intent intent = null;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            intent = ApiUrls.newIntent(BaseWebActivity.class).putExtra("url", url)
                    .putExtra("title", mContext.getString(R.string.message_detail));
        } else {

            switch (TextUtils.isEmpty(parse.getPath()) ? "" : parse.getPath().substring(1)) {
                case "repair_reservation_order": {
                    String value = ApiUrls.getQueryValue(parse.getQuery(), "repairId");
                    intent = ApiUrls.newIntent(MaintainOrderDetailActivity.class).putExtra("repairId", value);
                    break;
                }
                case "takecare_reservation_order": {
                    String value = ApiUrls.getQueryValue(parse.getQuery(), "takeRepBillCode");
                    intent = ApiUrls.newIntent(TakeCareOrderDetailActivity.class).putExtra("takeRepBillCode", value);
                    break;
                }
                case "repair_reservation": {
                    // The two booking screens get no id, only isFrom set to messagelist.
                    intent = ApiUrls.newIntent(BookMaintainActivity.class);
                    intent.putExtra("isFrom", "messagelist");
                    break;
                }
                case "takecare_reservation": {
                    intent = ApiUrls.newIntent(BookTakeCareDetailActivity.class);
                    intent.putExtra("isFrom", "messagelist");
                    break;
                }
            }

        }
        // Nothing is started when no case matched.
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void showUpdateResult(String message) {
        // Decrements the shared badge count once per reported update and never goes below zero,
        // e.g. 3 becomes 2 while 0 stays 0.
        MemberInfoBean memberInfo = AppApplication.getInstance().getMemberInfo();
        if (memberInfo.appBadgerCount > 0) memberInfo.appBadgerCount--;
        else memberInfo.appBadgerCount = 0;
        // Only screens started from the list post their row position on the update_message_list
        // event.
        if (isFromList)
            mRxManager.post("update_message_list", currentPos);
        BadgeUtils.setBadgeCount(memberInfo.appBadgerCount);
        // The changed member info is written back after the launcher badge is set.
        AppApplication.getInstance().setMemberInfo(memberInfo);

    }

    /**
     * 启动消息详情
     */
    public static void launch(Activity from, UserMessageListBean.UserMessagesBean userMessagesBean, int currentPosition, boolean isFromList) {
        // Puts the three extras that initView reads when isFromList is true.
        Intent intent = new Intent(from, HomeMessageDetailActivity.class);
        intent.putExtra("currentPos", currentPosition);
        intent.putExtra("message_detail", userMessagesBean);
        intent.putExtra("isFromList", isFromList);
        from.startActivity(intent);
    }

    /**
     * 构建请求消息列表请求参数
     *
     * @param userCode   用户编号
     * @param userId     用户id
     * @param messageId  消息id
     * @param pageNumber 消息页码
     * @return Map
     */
    public static Map<String, Object> buildParams(String userCode, String userId, String messageId, int pageNumber) {
        // Builds a fresh map keyed by userCode, userId, messageId and pageNumber, with the page
        // number boxed to an Integer.
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("userId", userId);
        params.put("messageId", messageId);
        params.put("pageNumber", pageNumber);
        return params;
    }
}
