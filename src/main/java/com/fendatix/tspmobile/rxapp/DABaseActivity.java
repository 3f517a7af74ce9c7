/*
 * Base activity that sets up app-wide event listeners and the prompt to enable notifications, only
 * in the main process. onCreate subscribes to a forced-logout event, which wipes session data and
 * opens the welcome screen. It also subscribes to an alert event, which shows a two-button dialog
 * that routes to a screen chosen from the message link. The static notifyState records that the
 * splash screen has been created, and any other screen created before it restarts the app. onStop
 * arms the notification prompt when notifications are off and the app count is zero. onResume then
 * posts ShowNotifyTask, so the prompt appears 300 ms later.
 */
package com.fendatix.tspmobile.rxapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.fendatix.commons.base.BaseActivity;
import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.ForceLogOutBean;
import com.fendatix.tspmobile.bean.UserVehMessageInfoBean;
import com.fendatix.tspmobile.ui.BaseWebActivity;
import com.fendatix.tspmobile.ui.home.activity.HomeMessageDetailActivity;
import com.fendatix.tspmobile.ui.login.activity.SplashActivity;
import com.fendatix.tspmobile.ui.login.activity.WelcomeActivity;
import com.fendatix.tspmobile.ui.mine.activity.FingerUnlockActivity;
import com.fendatix.tspmobile.ui.mine.activity.GestureUnlockActivity;
import com.fendatix.tspmobile.ui.mine.activity.MaintainOrderDetailActivity;
import com.fendatix.tspmobile.ui.mine.activity.TakeCareOrderDetailActivity;
import com.fendatix.tspmobile.ui.service.activity.BookMaintainActivity;
import com.fendatix.tspmobile.ui.service.activity.BookTakeCareDetailActivity;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.AppUtils;
import com.fendatix.tspmobile.util.BadgeUtils;
import com.fendatix.tspmobile.util.CacheCleaner;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.NotificationHelper;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public abstract class DABaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<T, E> {
    
    /**
     * Value stored in notifyState once the splash screen is created; it only has to differ from
     * the default 0.
     */
    private static final int splashCode = 200;
    
    /**
     * Static, so it is shared by all activities for the life of the process. It starts at 0 in a
     * new process, which re-arms the restart check in onCreate.
     */
    private static int notifyState;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners and checks run only when the current process name equals the app package, so
        // code running in any other process of the app skips them.
        if ("com.fendatix.tspmobile".equals(AppUtils.getCurrentProcessName(this))) {
            mRxManager.on("force_logout", new Action1<Object>() {
                @Override
                public void call(Object s) {
                    // The event is ignored while the app count is zero, and the JSON is parsed
                    // only after this check.
                    if (AppApplication.getInstance().getAppCount() != 0) {
                        ForceLogOutBean forceLogOutBean = (ForceLogOutBean) JsonUtils.fromJson((String) s, ForceLogOutBean.class);
                        // Only a session with a non-empty token is torn down, so a repeated event
                        // after logout does nothing. The token, OSS token, cache, member info and
                        // badge are all cleared before the welcome screen opens with the server's
                        // offline title and content.
                        if (AppApplication.getInstance().getDefaultToken() != null && !StringUtil.isEmpty(AppApplication.getInstance().getDefaultToken())) {
                            AppApplication.getInstance().removeToken();
                            AppApplication.getInstance().clearOssToken();
                            //清除本地缓存
                            CacheCleaner.clearCache();
                            AppApplication.getInstance().setMemberInfo(null);
                            BadgeUtils.clearBadge();
                            startActivity(WelcomeActivity.createForceOutIntent(forceLogOutBean.data.user_Offline_info.content, forceLogOutBean.data.user_Offline_info.title));
                        }
                    }
                }
            });
            // 二次提醒确认点
            mRxManager.on("alert_dialog", new Action1<Object>() {
                @Override
                public void call(Object obj) {
                    // The payload must be the message object. Its moveto link supplies both the
                    // server key for the button labels and the destination.
                    UserVehMessageInfoBean.DataBean.UserVehMessageInfo userVehMessageInfo = (UserVehMessageInfoBean.DataBean.UserVehMessageInfo) obj;
                    final Uri uri = Uri.parse(userVehMessageInfo.moveto);
                    String service_key = ApiUrls.getQueryValue(uri.getQuery(), "server");
                    final String[] buttons = buildDialogButtons(service_key);
                    // A dialog is shown only when none exists or the existing one is hidden, so an
                    // alert arriving while one is open is dropped.
                    if (DialogHelper.getDialog() == null || (DialogHelper.getDialog() != null && !DialogHelper.getDialog().isShowing())) {
                        // buttons[1], the confirm label, is passed before buttons[0], the cancel
                        // label.
                        DialogHelper.showDialog(AppManager.getAppManager().currentActivity(), userVehMessageInfo.title, userVehMessageInfo.title_content, "", buttons[1], buttons[0], false, true, 13, 15, "", "", false, true, new CommonDialog.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick() {
                                Intent intent = null;
                                String scheme = uri.getScheme();
                                if ("http".equals(scheme) || "https".equals(scheme)) {
                                    intent = ApiUrls.newIntent(BaseWebActivity.class).putExtra("url", uri.toString()).putExtra("title", mContext.getString(R.string.message_detail));
                                } else {
                                    String path = uri.getPath();
                                    // The leading slash is dropped before matching. For example,
                                    // path /repair_reservation_order opens the repair order screen
                                    // with its repairId query value. An empty path or an unknown
                                    // name leaves intent null, so nothing starts.
                                    switch (path == null || path.isEmpty() ? "" : path.substring(1)) {
                                        case "takecare_reservation":
                                            intent = ApiUrls.newIntent(BookTakeCareDetailActivity.class);
                                            break;
                                        case "repair_reservation":
                                            intent = ApiUrls.newIntent(BookMaintainActivity.class);
                                            break;
                                        case "message_detail":
                                            String messageId = ApiUrls.getQueryValue(uri.getQuery(), "messageId");
                                            intent = ApiUrls.newIntent(HomeMessageDetailActivity.class).putExtra("messageId", messageId);
                                            break;
                                        case "takecare_reservation_order":
                                            String takeRepBillCode = ApiUrls.getQueryValue(uri.getQuery(), "takeRepBillCode");
                                            intent = ApiUrls.newIntent(TakeCareOrderDetailActivity.class).putExtra("takeRepBillCode", takeRepBillCode);
                                            break;
                                        case "repair_reservation_order":
                                            String repairId = ApiUrls.getQueryValue(uri.getQuery(), "repairId");
                                            intent = ApiUrls.newIntent(MaintainOrderDetailActivity.class).putExtra("repairId", repairId);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if (intent != null) {
                                    startActivity(intent);
                                }
                            }
                        }, null);
                    }
                }
            });
            // The first screen created in a process decides the outcome. Splash sets the marker;
            // any other screen triggers a restart, so no screen can be the first without passing
            // through splash.
            if (notifyState != splashCode) {
                if (getClass() != SplashActivity.class) {
                    AppUtils.restartApp();
                } else {
                    notifyState = splashCode;
                }
            }
        }
    }
    
    /**
     * Returns {cancel, confirm} labels. Only the confirm label changes: to the book-now string for
     * takecare and the two timeout keys, and to a fixed book-now text for emergencyai_failure.
     * Other keys keep the default view label.
     */
    private String[] buildDialogButtons(String service_key) {
        String cancelBtn = "取消";
        String okBtn = "去查看";
        String btns[] = new String[]{cancelBtn, okBtn};
        switch (service_key) {
            case "takecare":
                okBtn = getString(R.string.book_now);
                btns[1] = okBtn;
                break;
            case "takecare_bill_timeout":
                okBtn = getString(R.string.book_now);
                btns[1] = okBtn;
                break;
            case "repair_bill_timeout":
                okBtn = getString(R.string.book_now);
                btns[1] = okBtn;
                break;
            case "emergencyai_failure":
                okBtn = "立即预约";
                btns[1] = okBtn;
                break;
        }
        return btns;
    }
    
    /**
     * VINCode is added only when non-empty and isRefresh only when not null. userCode is always
     * put, whatever its value.
     */
    public static Map<String, Object> buildParams(String userCode, String vinCode, Boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtil.isEmpty(vinCode)) {
            params.put("VINCode", vinCode);
        }
        if (isRefresh != null) {
            params.put("isRefresh", isRefresh);
        }
        params.put("userCode", userCode);
        return params;
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        if ("com.fendatix.tspmobile".equals(AppUtils.getCurrentProcessName(this))) {
            // Notifications being off with an app count of zero arms the prompt, so it can appear
            // on the next onResume.
            if (!NotificationHelper.areNotificationsEnabled2() && AppApplication.getInstance().getAppCount() == 0) {
                Log.e(TAG_LOG, "is background");
                setEnableShowNotify(true);
            }
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if ("com.fendatix.tspmobile".equals(AppUtils.getCurrentProcessName(this))) {
            if (!NotificationHelper.areNotificationsEnabled2()) {
                Class cls = AppManager.getAppManager().currentActivity().getClass();
                // The prompt needs a token, member info, a top screen that is not an unlock or
                // splash screen, and the armed flag.
                if (!StringUtil.isEmpty(AppApplication.getInstance().getDefaultToken()) && AppApplication.getInstance().getMemberInfo() != null && FingerUnlockActivity.class != cls && GestureUnlockActivity.class != cls && SplashActivity.class != cls && getShowNotify()) {
                    if (DialogHelper.getDialog() == null || (DialogHelper.getDialog() != null && !DialogHelper.getDialog().isShowing())) {
                        // The open-dialog check happens here, before the 300 ms delay, not when
                        // the task fires. ShowNotifyTask then reaches the private dialog method
                        // through the static hook.
                        AppApplication.getMainHandler().postDelayed(ShowNotifyTask.create(DABaseActivity.this), 300);
                    }
                }
            }
        }
    }
    
    private void showEnableNotifyDialog() {
        // Confirm opens this app's system details page. Decline clears the flag, so onResume stops
        // offering the prompt until onStop arms it again.
        DialogHelper.showDialog(AppManager.getAppManager().currentActivity(), "开启消息推送", "开启后,您可在第一时间收到防盗、故障等消息推送，了解爱车动态。", "", "去开启", "残忍拒绝", false, true, 13, 15, "", "", false, true, new CommonDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                startActivity(AppUtils.getAppDetailsIntent(AppApplication.getInstance().getPackageName()));
            }
        }, new CommonDialog.OnNegtiveClickListener() {
            @Override
            public void onNegtiveClick() {
                setEnableShowNotify(false);
            }
        });
    }
    
    // 供 ShowNotifyTask 调用私有的弹框方法
    static void showNotifyDialog(DABaseActivity activity) {
        activity.showEnableNotifyDialog();
    }
}
