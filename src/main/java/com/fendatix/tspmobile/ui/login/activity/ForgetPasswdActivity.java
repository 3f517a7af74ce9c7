/*
 * Verifies a mobile number by SMS code for three flows chosen by the "isFrom" extra: forgetPasswd,
 * ModifyPasswd and ModifySafeCode. Tapping the check-code view asks the presenter to send an SMS.
 * A non-null result starts a resend countdown, marks a code as sent and keeps the result's
 * idcard_last_four. The Next text then validates both fields and, only once a code was sent, asks
 * the presenter to verify. showVerifyResult picks the next screen from that stored value and the
 * flow.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.SystemKeyBordUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.RegisterCheckCode;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.login.contract.VerificationContract;
import com.fendatix.tspmobile.ui.login.model.VerificationModelImpl;
import com.fendatix.tspmobile.ui.login.presenter.RegisterCheckCodePresenter;
import com.fendatix.tspmobile.ui.mine.activity.SafeCodeActivity;
import com.fendatix.tspmobile.util.InputValidator;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswdActivity
        extends DABaseActivity<RegisterCheckCodePresenter, VerificationModelImpl>
        implements VerificationContract.VerificationView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.mobilephone)
    EditText mMobilephone;
    @Bind(R.id.checkCodeValue)
    EditText mCheckCodeValue;
    @Bind(R.id.checkCode)
    TextView mCheckCode;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.root_view)
    LinearLayout mRootView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Created on the first successful SMS result, reused for later sends and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set from the latest SMS result; when null or empty, showVerifyResult skips the identity card
     * check.
     */
    private String idCardLastFour;
    /**
     * Turns true only after a non-null SMS result and is never set back to false here, so Next
     * calls verify only after a code was requested.
     */
    private boolean checkCodeSent = false;
    /**
     * Flow key from the "isFrom" extra; it is also passed on to the next screen in
     * showVerifyResult.
     */
    private String fromPage;

    /**
     * Launches this screen with the flow key under "isFrom". fromPage must not be null, since
     * initView switches on it and a switch on a null String throws NullPointerException.
     */
    public static void start(Activity activity, String fromPage) {
        Intent intent = new Intent(activity, ForgetPasswdActivity.class);
        intent.putExtra("isFrom", fromPage);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_passwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this)
                .p(R.id.toolbar)
                .f();
        fromPage = getIntent().getStringExtra("isFrom");
        setToolbarTitle(fromPage);
        // Forget flow: the field starts empty and editable. Other flows: it is filled with the
        // logged-in member's user_code, and the cursor is placed at its end (an 11-character code
        // gives selection 11). Focus is disabled so the number cannot be edited.
        mMobilephone.setText(isForgetFlow(fromPage) ? "" : AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_code);
        mMobilephone.setSelection(isForgetFlow(fromPage) ? 0 : AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_code.length());
        mMobilephone.setFocusable(isForgetFlow(fromPage));
        mMobilephone.setFocusableInTouchMode(isForgetFlow(fromPage));
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        // Inflates the back menu into the toolbar's menu view; its clicks go to handleMenuItem.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener
                (this::handleMenuItem);
        mToolbarRightText.setTextColor(ContextCompat.getColor(this,
                R.color.layout_green));
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setText(getString(R.string.next));
        mToolbarRightText.setOnClickListener(this::onNextClick);
        mCheckCode.setOnClickListener(this::onSendCodeClick);
    }

    /**
     * For the back item, hides the keyboard for both fields before finishing. Returns true for
     * every item, so each click counts as handled.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                SystemKeyBordUtil.hideSoftKeyboard(mMobilephone);
                SystemKeyBordUtil.hideSoftKeyboard(mCheckCodeValue);
                this.finish();
                break;
        }
        return true;
    }

    /**
     * Ignores rapid repeat taps, then requires a valid mobile and code. Without a sent code it
     * only shows a toast; otherwise it sends the trimmed mobile and code to verify.
     */
    void onNextClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        if (!isInputValid()) {
            return;
        }
        if (!checkCodeSent) {
            ToastUitl.showShort(getString(R.string.get_checkCode_from_local));
        } else {
            mPresenter.verify(buildVerifyCodeParams(mMobilephone.getText().toString().trim(), mCheckCodeValue.getText().toString().trim()));
        }
    }

    /**
     * Only the mobile is checked here; the code field is not needed to request a code. The request
     * uses authType "2".
     */
    void onSendCodeClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        if (!InputValidator.checkMobile(mMobilephone.getText().toString().trim())) {
            return;
        }
        mPresenter.sendSms(buildSendCodeParams(mMobilephone.getText().toString().trim(),"2"));
    }


    /**
     * Returns false for ModifyPasswd and ModifySafeCode, and true for forgetPasswd or any other
     * key, which keeps the default.
     */
    private boolean isForgetFlow(String fromPage) {
        boolean isForget = true;
        switch (fromPage) {
            case "forgetPasswd":
                isForget = true;
                break;
            case "ModifyPasswd":
                isForget = false;
                break;
            case "ModifySafeCode":
                isForget = false;
                break;
        }
        return isForget;
    }

    /**
     * An unlisted key leaves the title empty.
     */
    private void setToolbarTitle(String fromPage) {
        String value = "";
        switch (fromPage) {
            case "forgetPasswd":
                value = getString(R.string.forget_passwd);
                break;
            case "ModifyPasswd":
                value = getString(R.string.modify_login_passwd);
                break;
            case "ModifySafeCode":
                value = getString(R.string.forget_safe_code);
                break;
        }
        mToolbarTitle.setText(value);
    }

    /**
     * Checks the code only when the mobile passes, returning false at the first failing check.
     */
    private boolean isInputValid() {
        boolean b;
        boolean b1 = InputValidator.checkMobile(mMobilephone.getText().toString().trim());
        if (b1) {
            b = InputValidator.checkCheckCode(mCheckCodeValue.getText().toString().trim());
        } else {
            return b1;
        }
        return b;
    }

    public static Map<String, Object> buildSendCodeParams(String mobile,String authType) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("authType", authType);

        return params;
    }

    public static Map<String, Object> buildVerifyCodeParams(String mobile, String verificationCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verificationCode", verificationCode);

        return params;
    }

    /**
     * Cancels a running countdown so its ticks stop updating mCheckCode once the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Ignores a null result. Otherwise it starts or restarts the countdown, lets Next call verify
     * and stores the last four value, which may be null or empty.
     */
    @Override
    public void showSmsResult(RegisterCheckCode result) {
        if (result != null) {
            startCountDown();
            checkCodeSent = true;
            idCardLastFour = result.idcard_last_four;
        }
    }

    /**
     * The timer is built once and restarted on each call. It runs 61 s with a 1 s interval, so the
     * label starts near 60s (about 60999 / 1000 = 60). Each tick keeps the view disabled, and
     * onFinish restores the send text, colour and enabled state.
     */
    private void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(61000, 1000) {
                @Override
                public void onTick(long l) {
                    mCheckCode.setText(l / 1000 + "s后重新获取");
                    mCheckCode.setTextColor(Color.parseColor("#809094A2"));
                    mCheckCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    mCheckCode.setText(R.string.send_check_code);
                    mCheckCode.setTextColor(Color.parseColor("#33D991"));
                    mCheckCode.setEnabled(true);
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * The string argument is not used. With no last four value it goes to SafeCodeActivity in the
     * ModifySafeCode flow and to ResetPasswdForUnbindedActivity otherwise. With a value it goes to
     * IdentityCardCheckActivity, passing the mobile, that value and the flow key.
     */
    @Override
    public void showVerifyResult(String s) {
        if (TextUtils.isEmpty(idCardLastFour)) {
            if ("ModifySafeCode".equals(fromPage)) {
                SafeCodeActivity.start(this);
            } else {
                ResetPasswdForUnbindedActivity.start(this, mMobilephone.getText().toString().trim(), fromPage);
            }
        } else {
            IdentityCardCheckActivity.start(this, mMobilephone.getText().toString().trim(), idCardLastFour, fromPage);
        }
    }

    /**
     * The message is not shown; only the progress dialog starts.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Closes the progress dialog before showing the message as a toast.
     */
    @Override
    public void showErrorTip(String msg) {
        stopProgressDialog();
        ToastUitl.showShort(msg);
    }
}
