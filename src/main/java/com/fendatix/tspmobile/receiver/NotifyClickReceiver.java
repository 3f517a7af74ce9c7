/*
 * Handles a tap on a push notification by reading the serialized message from the broadcast,
 * picking a target screen from its moveto link and starting it. Links with an http or https scheme
 * open in the web screen with the link as url. Any other scheme opens the message detail screen
 * with the messageId query value. When the user is logged in and no unlock screen is on top, the
 * target starts directly. Otherwise the intent is sent to the current top screen, or splash, as a
 * launcher-style start of the existing task.
 */
package com.fendatix.tspmobile.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.UserVehMessageInfoBean;
import com.fendatix.tspmobile.ui.BaseWebActivity;
import com.fendatix.tspmobile.ui.home.activity.HomeMessageDetailActivity;
import com.fendatix.tspmobile.ui.login.activity.SplashActivity;
import com.fendatix.tspmobile.ui.mine.activity.FingerUnlockActivity;
import com.fendatix.tspmobile.ui.mine.activity.GestureUnlockActivity;
import com.fendatix.tspmobile.util.ApiUrls;

/**
 * 推送点击跳转对应地址
 */
public class NotifyClickReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        UserVehMessageInfoBean.DataBean.UserVehMessageInfo userVehMessageInfo = (UserVehMessageInfoBean.DataBean.UserVehMessageInfo) intent.getSerializableExtra("userVehMessageInfo");
        Log.e(NotifyClickReceiver.class.getSimpleName(), userVehMessageInfo.toString());
        MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
        String token = AppApplication.getInstance().getDefaultToken();
        Intent dumpIntent = null;
        // Holds the chosen target class so the logged-in branch below can point the component at
        // it.
        Class classMainAct = null;
        // Only the scheme decides the branch, so a link with no scheme (getScheme returns null)
        // takes the detail-screen path.
        Uri dumpUri = Uri.parse(userVehMessageInfo.moveto);
        String scheme = dumpUri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            classMainAct = HomeMessageDetailActivity.class;
            String messageId = ApiUrls.getQueryValue(dumpUri.getQuery(), "messageId");
            dumpIntent = ApiUrls.newIntent(HomeMessageDetailActivity.class).putExtra("messageId", messageId);
        } else {
            classMainAct = BaseWebActivity.class;
            dumpIntent = ApiUrls.newIntent(BaseWebActivity.class).putExtra("url", dumpUri.toString()).putExtra("title", context.getString(R.string.message_detail));
        }
        // With no screen open (the push service keeps the process alive), the launcher screen starts the app.
        Activity currentTop = AppManager.getAppManager().currentActivity();
        Class currentTopClass = currentTop == null ? SplashActivity.class : currentTop.getClass();
        ComponentName componentName = null;
        // A direct jump needs a non-empty token, member info, and a top screen that is neither the
        // fingerprint nor the gesture unlock screen.
        if (!StringUtil.isEmpty(token) && memberInfoBean != null && FingerUnlockActivity.class != currentTopClass && GestureUnlockActivity.class != currentTopClass) {
            componentName = new ComponentName(context, classMainAct);
            // NEW_TASK is required because a receiver's context is not an activity.
            dumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // The intent keeps the target's extras but is aimed at the top screen. MAIN/LAUNCHER
            // with RESET_TASK_IF_NEEDED makes it act like a launcher start that brings the
            // existing task forward.
            componentName = new ComponentName(context, currentTopClass);
            dumpIntent.setAction("android.intent.action.MAIN");
            dumpIntent.addCategory("android.intent.category.LAUNCHER");
            dumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        dumpIntent.setComponent(componentName);
        context.startActivity(dumpIntent);
    }
}
