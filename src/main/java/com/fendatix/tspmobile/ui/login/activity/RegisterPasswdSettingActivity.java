/*
 * Runs the password step of registration for the mobile number handed over by RegisterActivity.
 * initView reads that number from the mobilePhone extra and sets up a custom keyboard whose tips
 * button validates the password, stores the push client id and asks the presenter to register. The
 * presenter replies through showRegisterResult, which saves the token, mobile and member info on
 * the application and opens the main screen, or through showErrorTip.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.ActionMenuView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.keyboard.CustomKeyboardHelper;
import com.fendatix.keyboard.KeyboardTouchListener;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.login.contract.RegisterContract;
import com.fendatix.tspmobile.ui.login.model.RegisterModelImpl;
import com.fendatix.tspmobile.ui.login.presenter.AccountLoginPresenter;
import com.fendatix.tspmobile.ui.main.activity.MainActivity;
import com.fendatix.tspmobile.util.InputValidator;
import com.fendatix.tspmobile.view.PasswordEditText;
import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

public class RegisterPasswdSettingActivity extends DABaseActivity<AccountLoginPresenter, RegisterModelImpl> implements RegisterContract.RegisterView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.register_password)
    PasswordEditText mPassword;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.root_view)
    LinearLayout mRootView;
    private CustomKeyboardHelper keyboard;
    /**
     * Read once in initView from the extra written by launch; it is sent as userCode and saved
     * after a successful register.
     */
    private String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_register_passwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).p(R.id.toolbar).f();
        mToolbarTitle.setText(R.string.registerPasswdSetting);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        // The extra key must match the one launch writes, or mobile stays null.
        mobile = getIntent().getStringExtra("mobilePhone");
        initKeyboard();
    }

    /**
     * Only the back item finishes the activity; all items are reported handled.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    public static void launch(Activity activity, String mobile) {
        Intent intent = new Intent(activity, RegisterPasswdSettingActivity.class);
        intent.putExtra("mobilePhone", mobile);
        activity.startActivity(intent);
    }

    /**
     * 初始化自定义的键盘
     */
    private void initKeyboard() {
        keyboard = new CustomKeyboardHelper(this, mRootView, mScrollView);
        // A tap on the password field reattaches the keyboard with the same arguments used to show
        // it at once below.
        mPassword.setOnTouchListener(new KeyboardTouchListener(keyboard, 6, 100));
        keyboard.showFor(mPassword, 6, 100);
        keyboard.setTipsText(getString(R.string.confirm_register));
        // This screen has no text watcher, so the bar stays green for the whole time it is open.
        keyboard.setTopBarColor(R.color.layout_green);
        keyboard.setTipsClickListener(new CustomKeyboardHelper.TipsClickListener() {
            @Override
            public void onClick() {
                // Nothing happens when InputValidator rejects the password.
                boolean isVaild = InputValidator.checkPassword(mPassword.getText().toString());
                if (isVaild) {
                    // The push client id is saved under "cid" in shared preferences and copied to
                    // AppConstants.SIGNING_KEY before the request, which then sends it as cid.
                    String cids = PushManager.getInstance().getClientid(RegisterPasswdSettingActivity.this);
                    SPUtils.setSharedStringData(AppApplication.getAppContext(), "cid", cids);
                    AppConstants.SIGNING_KEY = cids;
                    // mobAppInfo is "Android" plus the OS release string, e.g. "Android9" for
                    // release "9".
                    mPresenter.register(buildRegisterParams(mobile, mPassword.getText().toString().trim(), AppConstants.currentValue, "Android" + Build.VERSION.RELEASE, AppConstants.SIGNING_KEY));
                }
            }
        });

    }

    /**
     * Register request body: the mobile number travels as userCode, alongside password, device id,
     * app info and push client id.
     */
    public static Map<String, Object> buildRegisterParams(String userCode, String password, String mobDevId, String mobAppInfo, String cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userCode);
        map.put("password", password);
        map.put("mobDevId", mobDevId);
        map.put("mobAppInfo", mobAppInfo);
        map.put("cid", cid);
        return map;
    }

    @Override
    public void showLoading(String loadingMessage) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Closing the dialog first keeps a failed request from leaving it visible.
        stopProgressDialog();
        ToastUitl.showShort(msg);
    }

    @Override
    public void showRegisterResult(LoginResultBean registerResult) {
        // A null result changes nothing and the screen stays open; otherwise the token, the mobile
        // under "mobile" in shared preferences and a MemberInfoBean wrapping the result are stored
        // before MainActivity starts and this screen finishes.
        if (registerResult != null) {
            LogUtils.logd(registerResult);
            AppApplication.getInstance().setDefaultToken(registerResult.access_token);
            SPUtils.setSharedStringData(AppApplication.getAppContext(), "mobile", mobile);
            MemberInfoBean memberInfoBean = new MemberInfoBean();
            memberInfoBean.mLoginResultBean = registerResult;
            AppApplication.getInstance().setMemberInfo(memberInfoBean);
            MainActivity.start(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is dismissed before super.onDestroy runs.
        if (keyboard != null) {
            Log.e("set passwd", "excute");
            keyboard.dismiss();
        }
        super.onDestroy();

    }
}
