/*
 * Entry screen for logged-out users, with login and register buttons wired through listener
 * classes. The static factories build intents that carry either a forced-logout title and message
 * or a server message, and initView shows the matching alert when the activity opens. Pressing
 * back leaves the app entirely.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.AlertDialogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends DABaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Bind(R.id.login) Button mLogin;
    @Bind(R.id.register) Button mRegister;

    @Override
    public void initView() {

        mLogin.setOnClickListener(WelcomeClickListener.create(this));
        mRegister.setOnClickListener(WelcomeOtherClickListener.create(this));

        String mToken = getIntent().getStringExtra("forceOutMsg");
        String mTitle = getIntent().getStringExtra("forceOutTitle");

        String msgAndCode = getIntent().getStringExtra("msgAndCode");
        // The forced-logout pair is checked before msgAndCode and needs both title and message
        // non-empty; neither branch opens an alert over one that is already showing.
        if (!StringUtil.isEmpty(mToken) && !StringUtil.isEmpty(mTitle)) {
            if (!AlertDialogUtils.isShowing())
                AlertDialogUtils.showAlertDialogWithPositiveListner(this, mTitle, mToken, "确定", null, null, true);
        } else if (!StringUtil.isEmpty(msgAndCode)) {
            if (!AlertDialogUtils.isShowing()) {
                // Drops everything up to and including the first space, e.g. "401 Token expired"
                // shows "Token expired"; with no space, indexOf gives -1 and the whole string is
                // shown.
                String msg = msgAndCode.substring(msgAndCode.indexOf(" ") + 1);
                if (!StringUtil.isEmpty(msg))
                    AlertDialogUtils.showAlertDialogWithPositiveListner(this, "提示", msg, "确定", null, null, true);
            }
        }

    }


    final void onLoginClicked(View view) {
        // Returns early on a fast repeat tap so the login screen is not opened twice.
        if (ClickUtils.isFastDoubleClick(view)) return;
        LoginActivity.start(this, true);
    }

    void onRegisterClicked(View view) {
        if (ClickUtils.isFastDoubleClick(view)) return;
        RegisterActivity.launch(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    /**创建一个带有服务端描述的intent
     */
    public static Intent createLogoutIntent(String mMsg) {
        Intent mIntent = new Intent(AppApplication.getInstance(), WelcomeActivity.class);
        mIntent.putExtra("msgAndCode", mMsg);
        return mIntent;
    }

    /**创建一个被强制注销的Activity
     */
    public static Intent createForceOutIntent(String mToken, String mTitle) {
        Intent mIntent = new Intent(AppApplication.getInstance(), WelcomeActivity.class);
        mIntent.putExtra("forceOutMsg", mToken);
        mIntent.putExtra("forceOutTitle", mTitle);
        return mIntent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Reports the process end to the analytics agent before AppManager exits the app.
        MobclickAgent.onKillProcess(BaseApplication.getInstance());
        AppManager.getAppManager().AppExit(WelcomeActivity.this,false);
    }

    /**
     * Static entry that runs onRegisterClicked on the given activity with the clicked view.
     */
    static void access$2100(WelcomeActivity activity, View view) {
        activity.onRegisterClicked(view);
    }
}
