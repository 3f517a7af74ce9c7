/*
 * Lets the user bind a new mobile number to the account through the presenter. Tapping the
 * check-code label validates the number, starts a countdown that locks the label and asks the
 * presenter to send a code. Tapping the toolbar's right text validates the number and the code and
 * asks for verification. When the presenter reports the send-code result, the activity requests
 * the binding itself. On the submit result it stores the new number in
 * AppConstants.currentValueAlt, the cached member info, a posted "update_user_info" event and
 * shared preferences, then closes.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.commons.commonutils.SystemKeyBordUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.RegisterCheckCode;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.RegisterCheckContract;
import com.fendatix.tspmobile.ui.mine.model.CodeModel;
import com.fendatix.tspmobile.ui.mine.presenter.RegisterPresenter;
import com.fendatix.tspmobile.util.InputValidator;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;

import java.util.HashMap;
import java.util.Map;

public class BindMobileActivity extends DABaseActivity<RegisterPresenter, CodeModel> implements
        RegisterCheckContract.RegisterCheckView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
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
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        com.gyf.barlibrary.e.a(this).p(R.id.toolbar)
                .f();
        mToolbarTitle.setText(R.string.bind_new_mobile);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        mToolbarRightText.setTextColor(ContextCompat.getColor(this, R.color.layout_green));
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setText("提交");
        mToolbarRightText.setOnClickListener(this::submitBind);
        mCheckCode.setOnClickListener(this::sendCheckCode);
    }

    /**
     * Only the back item does anything: it hides the soft keyboard for both input fields before
     * finishing, so the keyboard is closed before the activity goes away. It returns true for any
     * item, so every menu click counts as handled.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                SystemKeyBordUtil.hideSoftKeyboard(mMobilephone);
                SystemKeyBordUtil.hideSoftKeyboard(mCheckCodeValue);
                finish();
                break;
        }
        return true;
    }

    void submitBind(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (!isInputValid()) {
            return;
        }
        mPresenter.verifyCheckCode(buildVerifyParams(mMobilephone.getText().toString().trim(), mCheckCodeValue.getText().toString().trim()));
    }

    void sendCheckCode(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        boolean isMobileValid = InputValidator.checkMobile(mMobilephone.getText().toString().trim());
        if (!isMobileValid) {
            return;
        }
        // The countdown runs 61 seconds with a tick each second. While it runs the label is greyed
        // and disabled, so a second code cannot be requested until onFinish restores the green,
        // enabled label.
        countDownTimer = new CountDownTimer(61 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division: for example, 45500 ms left shows 45
                // followed by the resend text.
                mCheckCode.setText(millisUntilFinished / 1000 + "s后重新获取");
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
        countDownTimer.start();
        // authType is fixed at "1", and the user code is read from AppConstants.currentValueAlt,
        // which showSubmitResult overwrites with the new number after a successful bind.
        mPresenter.requestCheckCode(buildSendCodeParams(mMobilephone.getText().toString().trim(), "1", AppConstants.currentValueAlt));
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindMobileActivity.class));
    }

    @Override
    public void showLoading(String loadingTips) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        stopProgressDialog();
        ToastUitl.showShort(msg);
    }

    @Override
    public void showCheckCode(RegisterCheckCode checkCode) {

    }

    /**
     * checkCheckCode runs only when the number passes. The result is false for an invalid number
     * and otherwise is whatever the code check returns.
     */
    private boolean isInputValid() {
        String mobile = mMobilephone.getText().toString().trim();
        boolean isMobileValid = InputValidator.checkMobile(mobile);
        if (isMobileValid) {
            boolean isCheckCodeValid = InputValidator.checkCheckCode(mCheckCodeValue.getText().toString()
                    .trim());
            return isCheckCodeValid;
        }
        return isMobileValid;
    }

    public static Map<String, Object> buildSendCodeParams(
            String mobile, String authType, String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("userCode", userCode);
        params.put("authType", authType);
        return params;
    }

    public static Map<String, Object> buildVerifyParams(String mobile, String verificationCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verificationCode", verificationCode);
        return map;
    }

    /**
     * The keys differ from the parameter names: oldUserCode goes under "userCode", userCode under
     * "mobDevId" and newUserCode under "mobile". From showSendCodeResult these receive
     * currentValueAlt, currentValue and the typed number, in that order.
     */
    private Map<String, Object> buildBindParams(String oldUserCode, String userCode, String newUserCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", oldUserCode);
        map.put("mobDevId", userCode);
        map.put("mobile", newUserCode);
        return map;
    }

    private Map<String, Object> buildUpdateUserParams(String mobDevId, String userCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobDevId", mobDevId);
        map.put("userCode", userCode);
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested. Cancelling it stops ticks from updating
        // the views of a destroyed activity.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showSendCodeResult(String content) {
        // The bind request reads the number from the field at this moment, so an edit made after
        // sending the code changes which number is bound.
        mPresenter.bindMobile(buildBindParams(AppConstants.currentValueAlt, AppConstants.currentValue, mMobilephone.getText().toString().trim()));
    }

    @Override
    public void showSubmitResult(String member) {
        ToastUitl.showShort("修改成功");
        // currentValueAlt is set to the new number first, so updateUserCode and the posted update
        // parameters both carry it rather than the old one.
        AppConstants.currentValueAlt=mMobilephone.getText().toString().trim();
        updateUserCode(AppConstants.currentValueAlt);
        mRxManager.post("update_user_info",buildUpdateUserParams(AppConstants.currentValue,AppConstants.currentValueAlt));
        SPUtils.setSharedStringData(AppApplication.getAppContext(), "mobile", mMobilephone.getText().toString().trim());
        finish();
    }

    public void updateUserCode(String value) {

        // Writes the value into user_code of the login result held in the cached member info and
        // stores the object back. A null member info or login result would throw here.
        MemberInfoBean info = AppApplication.getInstance().getMemberInfo();
        info.mLoginResultBean.user_code = value;
        AppApplication.getInstance().setMemberInfo(info);
    }
}
