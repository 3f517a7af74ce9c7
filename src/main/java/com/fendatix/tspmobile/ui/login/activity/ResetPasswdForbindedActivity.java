/*
 * Screen where the user enters a new password twice for a phone number that the caller supplies,
 * then submits it to the presenter. Unlike the unbound variant, the number is not shown on screen.
 * It is still read from the intent and used in the request and after success. onConfirmClick
 * validates the input and hands the signed map from buildRequestParams to
 * QuickLoginPresenter.updatePassword. The presenter answers through the UpdatePasswordView
 * methods, and showUpdateResult then records the login data and opens a screen chosen by isFrom
 * before finishing.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.commons.commonutils.SystemKeyBordUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.security.SignUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.login.contract.UpdatePasswordContract;
import com.fendatix.tspmobile.ui.login.model.UpdatePasswordModelImpl;
import com.fendatix.tspmobile.ui.login.presenter.QuickLoginPresenter;
import com.fendatix.tspmobile.ui.main.activity.MainActivity;
import com.fendatix.tspmobile.ui.mine.activity.PassWdSettingActivity;
import com.fendatix.tspmobile.util.InputValidator;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.PasswordEditText;
import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswdForbindedActivity extends DABaseActivity<QuickLoginPresenter, UpdatePasswordModelImpl>
        implements UpdatePasswordContract.UpdatePasswordView {

    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.password)
    PasswordEditText mPassword;
    @Bind(R.id.password_confirm)
    PasswordEditText mPasswordConfirm;
    @Bind(R.id.root_view)
    LinearLayout mRootView;
    @Bind(R.id.tv_confirm_and_login)
    TextView mTvConfirmAndLogin;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Read from the intent in initView. It is used as userCode and as sign input in the request,
     * and saved under "mobile" after success.
     */
    private String mobilePhone;
    /**
     * Source-screen key; the switches act on "forgetPasswd", "ModifyPasswd" and "ModifySafeCode".
     * A null value throws NullPointerException in the first switch.
     */
    private String isFrom;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_passwd_isbinded;
    }

    @Override
    public void initPresenter() {
        // Makes this activity the presenter's view, so update results arrive at the methods below.
        mPresenter.setVM(this, (UpdatePasswordModelImpl) mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).p(R.id.toolbar).f();
        mToolbarTitle.setText(R.string.registerPasswdSetting);
        // The back button is an item in the toolbar's ActionMenuView menu, handled by
        // handleMenuItemClick.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItemClick(item));
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        mTvConfirmAndLogin.setOnClickListener(v -> onConfirmClick(v));
        isFrom = getIntent().getStringExtra("isFrom");
        //根据来源页面设置按钮文字。
        mTvConfirmAndLogin.setText(shouldShowConfirmAndLogin(isFrom) ? "确认并登录" : "确认");
    }

    /**
     * Only the back item acts: it hides the keyboard for both fields and finishes. Returning true
     * reports every click as handled.
     */
    boolean handleMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                //返回上一级页面
                SystemKeyBordUtil.hideSoftKeyboard(mPassword);
                SystemKeyBordUtil.hideSoftKeyboard(mPasswordConfirm);
                finish();
                break;
        }
        return true;
    }

    /**
     * 修改密码，功能包括 效验，拼凑参数 手机号+密码 。当效验通过时。发起请求。更新密码。
     *
     * @param v 引用。
     */
    void onConfirmClick(View v) {
        // Ignores a repeat tap that ClickUtils treats as too fast, so a double tap does not send
        // the request twice.
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }
        // Both inputs are trimmed before checking and sending.
        String firstPwd = mPassword.getText().toString().trim();
        String parmas = mPasswordConfirm.getText().toString().trim();
        // Only the first field is format-checked; the confirm field only has to equal it.
        if (!InputValidator.checkPassword(firstPwd)) {
            return;
        }
        if (!checkPasswordsMatch(firstPwd, parmas)) {
            return;
        }

        // The push client id is saved under "cid", copied into the static
        // AppConstants.SIGNING_KEY, and sent as the request's cid. The app info is "Android" plus
        // the OS release string.
        String cid = PushManager.getInstance().getClientid(this);
        SPUtils.setSharedStringData(AppApplication.getAppContext(), "cid", cid);
        AppConstants.SIGNING_KEY = cid;
        mPresenter.updatePassword(buildRequestParams(mPassword.getText().toString().trim(), mobilePhone,
                AppConstants.currentValue, "Android" + Build.VERSION.RELEASE, AppConstants.SIGNING_KEY));
    }

    @SuppressWarnings("WeakerAccess")
    private boolean checkPasswordsMatch(String firstPwd, String parmas) {
        // Compares exactly, case included. On a mismatch a toast asks for re-entry, and nothing is
        // sent.
        if (!firstPwd.equals(parmas)) {
            ToastUitl.showShort("两次密码输入不一致，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * Both extras must be non-null; isFrom is switched on and mobilePhone is concatenated into the
     * sign input.
     */
    public static void start(Activity from, String mobilePhone, String isFrom) {
        Intent to = new Intent(from, ResetPasswdForbindedActivity.class);
        to.putExtra("mobilePhone", mobilePhone);
        to.putExtra("isFrom", isFrom);
        from.startActivity(to);
    }

    /**
     * 判断按钮是否显示“确认并登录”。
     *
     * @param isFrom 来源页面
     */
    private boolean shouldShowConfirmAndLogin(String isFrom) {
        // Starts as true, so any isFrom other than the two modify values gets the
        // confirm-and-login label.
        boolean ret = true;
        switch (isFrom) {
            case "forgetPasswd":
                //忘记密码---确认并登录
                ret = true;
                break;
            case "ModifyPasswd":
                //修改密码---确认
                ret = false;
                break;
            case "ModifySafeCode":
                ret = false;
                break;
        }
        return ret;
    }

    /**
     * 构建重置密码的请求参数
     *
     * @param password   密码
     * @param mobilePhone 手机号
     * @param uniCode    手机唯一的标识码
     * @param mobApp    移动端系统信息
     * @param cid       推送客户端标识
     * @return 请求参数
     */
    public static Map<String, Object> buildRequestParams(String password, String mobilePhone, String uniCode, String mobApp, String cid) {
        // The timestamp is whole seconds since the epoch. sign is SHA256 over phone, password and
        // timestamp joined with no separator, e.g. 12345678901, abc123 and 1500 give
        // "12345678901abc1231500". The map holds the same timestamp that was signed.
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("userCode", mobilePhone);
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("timestamp", timestamp);
        params.put("sign", SignUtil.sign("SHA256", mobilePhone + password + timestamp));//请求签名
        params.put("mobDevId", uniCode);
        params.put("mobAppInfo", mobApp);
        params.put("cid", cid);
        return params;
    }

    @Override
    public void showLoading(String tip) {
        // tip is ignored; the progress dialog is shown without it.
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Closes the progress dialog first, so a failed request does not leave it showing.
        stopProgressDialog();
        ToastUitl.showShort(msg);
    }

    @Override
    public void showUpdateResult(LoginResultBean loginResultBean) {
        // Passes access_token to setDefaultToken, saves the phone under "mobile", and sets a new
        // MemberInfoBean wrapping the result on the application.
        AppApplication.getInstance().setDefaultToken(loginResultBean.access_token);
        //提取手机号，存入本地
        SPUtils.setSharedStringData(AppApplication.getAppContext(), "mobile", mobilePhone);
        //初始化
        MemberInfoBean memberInfoBean = new MemberInfoBean();
        memberInfoBean.mLoginResultBean = loginResultBean;
        AppApplication.getInstance().setMemberInfo(memberInfoBean);
        //根据来源页面跳转到下一个页面。
        switch (isFrom) {
            // ModifyPasswd leads to PassWdSettingActivity through navigateTo, forgetPasswd opens
            // MainActivity, and other values open nothing.
            case "ModifyPasswd":
                navigateTo(this);
                break;
            case "ModifySafeCode":
                break;
            case "forgetPasswd":
                //需要跳转到mainactivity
                MainActivity.start(this);
                break;
        }
        // The screen closes after every successful update, whatever isFrom is.
        ResetPasswdForbindedActivity.this.finish();
    }

    /**
     * 根据当前流程设置页面跳转的地方。
     */
    private void navigateTo(Activity activity) {
        // Only ModifyPasswd opens a screen; showUpdateResult calls this only for that value.
        switch (isFrom) {
            case "ModifyPasswd":
                PassWdSettingActivity.start(activity);
                break;
            case "ModifySafeCode":
                break;
            case "forgetPasswd":
                break;
        }
    }
}
