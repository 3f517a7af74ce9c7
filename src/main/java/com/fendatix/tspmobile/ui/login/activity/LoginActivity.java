/*
 * Runs the login screen, where a mobile number and a password are typed through a custom keyboard.
 * A text watcher on both fields recolors the keyboard's top bar and moves input to the password
 * once the number reaches 11 characters. Tapping that bar validates the input, stores the push
 * client id and hands a parameter map to the presenter's login. The presenter reports back through
 * the view methods. showLoginResult saves the token, member info and number, then opens the main
 * screen.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.ActionMenuView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.keyboard.CustomKeyboardHelper;
import com.fendatix.keyboard.KeyboardTouchListener;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.login.contract.LoginContract;
import com.fendatix.tspmobile.ui.login.model.LoginModelImpl;
import com.fendatix.tspmobile.ui.login.presenter.LoginPresenter;
import com.fendatix.tspmobile.ui.main.activity.MainActivity;
import com.fendatix.tspmobile.util.InputValidator;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.CustomInputNumberBox;
import com.fendatix.tspmobile.view.CustomInputPasswdBox;
import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends DABaseActivity<LoginPresenter, LoginModelImpl> implements TextWatcher, LoginContract.LoginView {

    @Bind(R.id.ll_input_mobile_number)
    CustomInputNumberBox mLlInputMobileNumber;
    @Bind(R.id.ll_input_mobile_passwd)
    CustomInputPasswdBox mLlPassword;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.root_view)
    LinearLayout mRootView;
    @Bind(R.id.tv_forget_passwd)
    TextView mTvForgetPasswd;
    private CustomKeyboardHelper keyboard;

    /**
     * Set from the intent in initView. It decides whether a back menu is shown and what pressing
     * back does.
     */
    private boolean fromStartPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; the login calls below go through
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onBackPressed() {
        // After the default handling, the screen either just finishes when it was opened from the
        // start page, or reports the process kill to analytics and exits the app through
        // AppManager.
        super.onBackPressed();
        if (fromStartPage) {
            finish();
        } else {
            MobclickAgent.onKillProcess(BaseApplication.getInstance());
            AppManager.getAppManager().AppExit(this, false);
        }
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbarTitle.setText(R.string.login);

        // Defaults to false, so the one-argument start gives a screen with no back button where
        // back exits the app.
        fromStartPage = getIntent().getBooleanExtra("fromStartPage", false);
        if (fromStartPage) {
            getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
            mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        }
        // Pre-fills the number saved by showLoginResult and puts the cursor at its end. length()
        // is called directly, so the stored value must be non-null.
        String mobile = SPUtils.getSharedStringData(AppApplication.getAppContext(), "mobile");
        mLlInputMobileNumber.getEdittext().setText(mobile);
        mLlInputMobileNumber.getEdittext().setSelection(mobile.length());
        // setupKeyboard assigns the keyboard field, and the watchers added next call
        // keyboard.setTopBarColor, so this order is needed. Adding the watchers after setText also
        // keeps the pre-fill from firing onTextChanged.
        setupKeyboard();
        mLlInputMobileNumber.getEdittext().addTextChangedListener(this);
        mLlPassword.getEdittext().addTextChangedListener(this);
        mTvForgetPasswd.setOnClickListener(this::onForgetPasswdClick);
    }

    /**
     * Returns true for every item; only the back button acts, by finishing.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    void onForgetPasswdClick(View v) {
        // Taps that ClickUtils.isFastClick flags are ignored.
        if (ClickUtils.isFastClick(v)) return;
        ForgetPasswdActivity.start(this, "forgetPasswd");
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * The flag becomes the "fromStartPage" extra read in initView.
     */
    public static void start(Activity activity, boolean fromStartPage) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("fromStartPage", fromStartPage);
        activity.startActivity(intent);
    }

    private void setupKeyboard() {
        // The mobile field is wired and activated first, and the keyboard is shown for it.
        keyboard = new CustomKeyboardHelper(this, mRootView, mScrollView);
        mLlInputMobileNumber.setMyTouchListener(new KeyboardTouchListener(keyboard, 1, 100));
        mLlInputMobileNumber.activateInput();

        keyboard.showFor(mLlInputMobileNumber.getEdittext(), 1, 100);
        mLlPassword.setMyTouchListener(new KeyboardTouchListener(keyboard, 6, -100));
        // When a number was pre-filled, the keyboard is also shown for the password and that field
        // is activated, so a returning user goes straight to the password.
        if (!StringUtil.isEmpty(mLlInputMobileNumber.getEdittext().getText().toString().trim())) {
            keyboard.showFor(mLlPassword.getEdittext(), 6, -100);
            mLlPassword.activateInput();
        }

        keyboard.setTipsText(getString(R.string.login));
        keyboard.setTipsClickListener(new CustomKeyboardHelper.TipsClickListener() {
            @Override
            public void onClick() {
                //------点击键盘顶部的状态条执行的代码-------
                if (mLlInputMobileNumber.getEdittext().getText().length() >= 11 && validateInput()) {
                    String clientid = PushManager.getInstance().getClientid(LoginActivity.this);
                    SPUtils.setSharedStringData(AppApplication.getAppContext(), "cid", clientid);
                    LogUtils.logd(clientid);
                    AppConstants.SIGNING_KEY = clientid;
                    // mobAppInfo is "Android" joined to the OS release, e.g. "Android9". mobDevId
                    // comes from AppConstants.currentValue.
                    mPresenter.login(buildLoginParams(AppConstants.currentValue, mLlInputMobileNumber.getEdittext().getText().toString().trim(), mLlPassword.getEdittext().getText().toString().trim(), "Android" + Build.VERSION.RELEASE, AppConstants.SIGNING_KEY));
                }
            }
        });
    }

    /**
     * Checks the number first, then the password, and returns false at the first failure without
     * showing any message.
     */
    private boolean validateInput() {
        if (!InputValidator.checkMobile(mLlInputMobileNumber.getEdittext().getText().toString().trim())) {
            return false;
        } else if (!InputValidator.checkPassword(mLlPassword.getEdittext().getText().toString().trim())) {
            return false;
        }
        return true;
    }

    /**
     * 设置登录参数
     */
    public static Map<String, Object> buildLoginParams(String mobDevId, String userCode, String password, String mobAppInfo, String cid) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userCode", userCode);
        requestMap.put("password", password);
        requestMap.put("mobDevId", mobDevId);
        requestMap.put("mobAppInfo", mobAppInfo);
        requestMap.put("cid", cid);
        return requestMap;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields share this watcher. The bar turns green only when the number has exactly 11
        // characters and the password is non-empty; for example, 10 digits with a password still
        // gives gray.
        keyboard.setTopBarColor(mLlInputMobileNumber.getEdittext().getText().length() == 11 && mLlPassword.getEdittext().getText().length() > 0 ? R.color.layout_green : R.color.layout_gray);
        // Moves input to the password when the number reaches 11 characters and the password is
        // empty. This also fires if the password is cleared while the number is complete.
        if (mLlInputMobileNumber.getEdittext().getText().length() == 11 && mLlPassword.getEdittext().getText().length() == 0) {
            mLlInputMobileNumber.getEdittext().clearFocus();
            mLlPassword.activateInput();
            keyboard.showFor(mLlPassword.getEdittext(), 6, -100);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Stops the progress dialog before showing the message, so the error is not left under the
        // dialog.
        stopProgressDialog();
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoginResult(LoginResultBean loginResultBean) {
        // A null result does nothing. Otherwise the token is set and the result is wrapped in
        // member info. The typed number is saved under "mobile", which initView reads back next
        // time. The main screen opens and login finishes.
        if (loginResultBean != null) {
            AppApplication.getInstance().setDefaultToken(loginResultBean.access_token);
            //获取会员信息
            MemberInfoBean memberInfo = new MemberInfoBean();
            memberInfo.mLoginResultBean = loginResultBean;
            SPUtils.setSharedStringData(AppApplication.getAppContext(), "mobile", mLlInputMobileNumber.getEdittext().getText().toString().trim());
            AppApplication.getInstance().setMemberInfo(memberInfo);
            MainActivity.start(LoginActivity.this);
            finish();
        }
    }
}
