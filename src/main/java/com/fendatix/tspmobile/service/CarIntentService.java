/*
 * Receives callbacks from the push SDK's intent service. Pass-through payloads are acknowledged,
 * decoded as JSON and routed by their message_type either to RxManager events or to
 * handleVehMessageInfo. Command results are dispatched by action code to handlers that only log a
 * localized status. handleVehMessageInfo raises the current member's badge count, then either
 * posts UI-update events when the app counts as foreground or builds a notification whose click is
 * delivered to NotifyClickReceiver. sNotificationId is shared by every instance and advances once
 * per background notification, while rxManager belongs to one service instance and carries all of
 * its posts.
 */
package com.fendatix.tspmobile.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.baserx.RxManager;
import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.UserVehMessageInfoBean;
import com.fendatix.tspmobile.util.BadgeUtils;
import com.fendatix.tspmobile.util.NotificationHelper;
import com.fendatix.tspmobile.receiver.NotifyClickReceiver;
import com.fendatix.tspmobile.ui.main.fragment.HomeMainFragment;
import com.fendatix.tspmobile.ui.mine.activity.FingerUnlockActivity;
import com.fendatix.tspmobile.ui.mine.activity.GestureUnlockActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

/**
 * <b>功能描述：</b>个推消息接收服务，处理透传消息及各种命令回执
 */

public class CarIntentService extends GTIntentService {

    private static final String TAG = "GetuiSdkDemo";

    /**
     * Event bus that hands parsed payloads to the UI; it is created in the constructor, so it
     * exists before any callback of this instance runs.
     */
    private RxManager rxManager;
    /**
     * Request code for the next notification PendingIntent; being static, it starts at 0 and keeps
     * counting across messages and service instances.
     */
    private static int sNotificationId;

    public CarIntentService() {
        rxManager = new RxManager();
    }

    /**
     * 打印此service pid
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    /**
     * 处理透传消息，首先解析消息json，并根据消息类型作出响应处理
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The acknowledgment result is only logged; the payload is processed whether the call
        // succeeded or not.
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid
                + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid
                + "\npkg = " + pkg
                + "\ncid = " + cid);

        // A missing payload is only logged, so no event is posted and no notification is built.
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // 解析收到的消息体
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            // 获取消息类型
            String mtype = JsonUtils.getStringValue(data, "message_type");
            // Routing uses an exact, case-sensitive match on message_type; any other value falls
            // to default and the payload is dropped after logging.
            switch (mtype) {
                case "userOffline":
                    // user offline
                    rxManager.post("force_logout", data);
                    break;
                case "userVehMessageInfo":
                    // user vehicle message info
                    handleVehMessageInfo(data);
                    break;
                case "vehControlCallback":
                    // vehicle control result callback
                    rxManager.post("update car state", data);
                    break;
                default:
                    break;
            }
            Log.d(TAG, "----------------------------------------------------------------------------------------------");
        }
    }

    /**
     * Parses a userVehMessageInfo payload and reacts according to whether the app is in the
     * foreground; if parsing throws or yields null, the exception message is logged and nothing
     * else happens.
     */
    private void handleVehMessageInfo(String data) {
        UserVehMessageInfoBean msgVMInfo = null;
        // 解析底层消息
        try {
            msgVMInfo = JsonUtils.fromJson(data, UserVehMessageInfoBean.class);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        if (null != msgVMInfo) {

            // 修改app应用角标
            // Logged out there is no member to count the message on, and no screen may be open.
            MemberInfoBean currentMember = AppApplication.getInstance().getMemberInfo();
            // Stays 0 when no member is logged in, so the badge or notification is then set with a
            // count of 0.
            int badgeCount = 0;
            // With a member whose appBadgerCount is 2, the count becomes 3, is stored back through
            // setMemberInfo, and 3 is used for the badge or notification below.
            if (currentMember != null) {
                currentMember.appBadgerCount += 1;
                AppApplication.getInstance().setMemberInfo(currentMember);
                badgeCount = currentMember.appBadgerCount;
            }

            // The token and the visible activity feed the foreground check below, which decides
            // whether a dialog may be posted.
            String token = AppApplication.getInstance().getDefaultToken();
            // current visible activity object.
            Activity visible = AppManager.getAppManager().currentActivity();
            // This is null when no activity is tracked, and null never equals either unlock
            // activity class, so a missing activity alone does not block the dialog.
            Class visibleClazz = visible == null ? null : visible.getClass();

            // 点击通知时发送给 NotifyClickReceiver 的 Intent
            Intent intent = new Intent(this, NotifyClickReceiver.class);

            // A positive app count from BaseApplication is taken as foreground, so the UI is
            // updated in-process instead of posting a system notification.
            if (BaseApplication.getInstance().getAppCount() > 0) {
                Log.e(TAG, "isForeground");
                // app is in foreground.
                // app has logged.
                if (null != currentMember && !StringUtil.isEmpty(token)
                        && FingerUnlockActivity.class != visibleClazz
                        && GestureUnlockActivity.class != visibleClazz) {
                    // Reached only with a logged-in member, a non-empty token and no finger or
                    // gesture unlock screen on top, so the dialog never appears over an unlock
                    // screen; even then only showtype "1" posts it, and any other value, including
                    // null, posts nothing. The home page update and badge count below run in the
                    // foreground regardless of login.
                    Log.e(TAG, "is stateValid");
                    // check if need to alert dialog.
                    if ("1".equals(msgVMInfo.data.userVehMessageInfo.showtype)) {
                        // alert dialog
                        rxManager.post("alert_dialog", msgVMInfo.data.userVehMessageInfo);
                    }
                }
                // update main page.
                rxManager.post("update_home_page", HomeMainFragment.buildUserParams(
                        AppConstants.currentValueAlt,
                        AppConstants.cachedString,
                        Boolean.valueOf(false)));
                // set badge count.
                BadgeUtils.setBadgeCount(badgeCount);
            } else {
                // Background path: the parsed message travels to NotifyClickReceiver inside the
                // notification's PendingIntent, and the notification carries the badge count.
                Log.e(TAG, "isBackgound");
                // app is in background.
                if (null != intent) {
                    // put message info.
                    intent.putExtra("userVehMessageInfo", msgVMInfo.data.userVehMessageInfo);
                }
                PendingIntent pendingIntent = null;
                if (null != intent) {
                    // Each notification takes a new request code (0, then 1, and so on).
                    // PendingIntents that differ only in extras would otherwise match, and
                    // FLAG_UPDATE_CURRENT would overwrite an earlier notification's message with
                    // the latest one.
                    pendingIntent = PendingIntent.getBroadcast(this, sNotificationId++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // set icon badge number.
                BadgeUtils.setBadge(
                        NotificationHelper.getInstance(this).createNotification(msgVMInfo.data.userVehMessageInfo.title,
                                msgVMInfo.data.userVehMessageInfo.title_content,
                                R.mipmap.about_logo,
                                R.drawable.push_small,
                                false,
                                pendingIntent),
                        badgeCount);
            }
        }
    }

    /**
     * The client id is only logged; nothing here stores it.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    /**
     * The connection state is only logged; no event is posted for it.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    // 各种事件处理回执
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        // The action code selects both the handler and the concrete message subtype the message is
        // cast to; unlisted actions are only logged above.
        int action = cmdMessage.getAction();
        //标签
        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        }
        //绑定别名
        else if (action == 10010) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        }
        //解绑别名
        else if (action == 10011) {
            handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        }
        //第三方回执
        else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    /**
     * Notification arrival and click callbacks are accepted without any handling; clicks on
     * notifications built in handleVehMessageInfo are delivered to NotifyClickReceiver through
     * their PendingIntent instead.
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    /**
     * Maps the SDK's result code for a set-tag request to a string resource and only logs it. text
     * starts as the unknown-exception string, so any code without a case, for example 20005, keeps
     * that text.
     */
    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        int text = R.string.add_tag_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.add_tag_success;
                break;

            case 20001:
                text = R.string.add_tag_error_count;
                break;

            case 20002:
                text = R.string.add_tag_error_frequency;
                break;

            case 20003:
                text = R.string.add_tag_error_repeat;
                break;

            case 20004:
                text = R.string.add_tag_error_unbind;
                break;

            case 20006:
                text = R.string.add_tag_error_null;
                break;

            case 20008:
                text = R.string.add_tag_error_not_online;
                break;

            case 20009:
                text = R.string.add_tag_error_black_list;
                break;

            case 20010:
                text = R.string.add_tag_error_exceed;
                break;

            default:
                break;
        }

        // getString resolves the chosen id against the service's own resources, so the logged text
        // follows the device locale.
        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Uses the same mapping as handleSetTagResult, for alias binding. Codes 30001 to 30008, except
     * 30004, have their own text; every other non-zero code logs the unknown-exception string.
     */
    private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMsg) {
        String sn = bindAliasCmdMsg.getSn();
        String code = bindAliasCmdMsg.getCode();

        int text = R.string.bind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.bind_alias_success;
                break;
            case 30001:
                text = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.bind_alias_error_request_filter;
                break;
            case 30005:
                text = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.bind_alias_error_sn_invalid;
                break;
            default:
                break;

        }

        Log.d(TAG, "bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Mirrors handleBindAliasResult with the unbind string resources; the result is only logged.
     */
    private void handleUnBindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMsg) {
        String sn = unBindAliasCmdMsg.getSn();
        String code = unBindAliasCmdMsg.getCode();

        int text = R.string.unbind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.unbind_alias_success;
                break;
            case 30001:
                text = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.unbind_alias_error_request_filter;
                break;
            case 30005:
                text = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.unbind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.unbind_alias_error_sn_invalid;
                break;
            default:
                break;

        }

        Log.d(TAG, "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * Only logs the fields of a feedback command result; nothing is stored or posted.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

}
