/*
 * Runs the first registration screen, where a mobile number and an SMS check code are typed on a
 * custom keyboard. Tapping the check-code label validates the number, builds a countdown timer and
 * asks the presenter to send the SMS. The presenter replies through showSmsResult, which moves the
 * keyboard to the code field and starts that timer, so the timer must exist before the reply
 * arrives. The keyboard's tips button sends both values to mPresenter.verify, and showVerifyResult
 * opens the password screen. Both fields share this activity as TextWatcher to recolor the
 * keyboard bar.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.keyboard.CustomKeyboardHelper;
import com.fendatix.keyboard.KeyboardTouchListener;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.RegisterCheckCode;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.BaseWebActivity;
import com.fendatix.tspmobile.ui.login.contract.VerificationContract;
import com.fendatix.tspmobile.ui.login.model.VerificationModelImpl;
import com.fendatix.tspmobile.ui.login.presenter.RegisterCheckCodePresenter;
import com.fendatix.tspmobile.util.InputValidator;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.CustomInputNumberBox;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends DABaseActivity<RegisterCheckCodePresenter, VerificationModelImpl>
        implements TextWatcher, VerificationContract.VerificationView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.checkCode)
    TextView mCheckCode;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.root_view)
    LinearLayout mRootView;
    @Bind(R.id.tv_potocal_tip)
    TextView mTvPotocalTip;
    @Bind(R.id.ll_input_mobile_number)
    CustomInputNumberBox mLlInputMobileNumber;
    @Bind(R.id.ll_input_mobile_checkCode)
    CustomInputNumberBox mLlInputCheckCode;

    private CountDownTimer countDownTimer;
    private CustomKeyboardHelper keyboard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this activity as its view together with mModel, so replies come back
        // through the show and loading callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).p(R.id.toolbar).f();
        mToolbarTitle.setText(R.string.register);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        setupKeyboard();
        mLlInputMobileNumber.getEdittext().addTextChangedListener(this);
        mLlInputCheckCode.getEdittext().addTextChangedListener(this);
        mCheckCode.setOnClickListener(v -> requestCheckCode(v));
        initProtocolTip();

    }

    /**
     * Only the back item finishes the activity; every item is reported as handled by returning
     * true.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    void requestCheckCode(View v) {
        // A fast repeat tap on the same view is dropped, so rapid taps do not send extra SMS
        // requests.
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }
        if (InputValidator.checkMobile(mLlInputMobileNumber.getEdittext().getText().toString().trim())) {
            // The timer runs 61000 ms with 1000 ms ticks and l is the remaining time in ms, so l =
            // 45300 shows 45 in the label; onFinish restores the label text, color and click.
            countDownTimer = new CountDownTimer(60 * 1000 + 1000, 1000) {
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
            // Sent with the trimmed number; the timer only starts once showSmsResult gets a
            // non-null reply, so a failed send leaves the label clickable.
            mPresenter.sendSms(buildAuthParams(mLlInputMobileNumber.getEdittext().getText().toString().trim(), "0"));
        }
    }

    /**
     * 设置用户协议提示中可点击的协议文字
     */
    private void initProtocolTip() {
        // LinkMovementMethod is what delivers taps to the ClickableSpan, and the transparent
        // highlight color hides the background shown on tap.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.protocal_tips));
        mTvPotocalTip.setMovementMethod(LinkMovementMethod.getInstance());
        // The span covers characters 11 through 18 of protocal_tips, so that string must be at
        // least 19 characters long or setSpan throws.
        ssb.setSpan(new ProtocolClickableSpan(), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPotocalTip.setText(ssb);
        mTvPotocalTip.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    /**
     * Request body for the SMS send: the mobile number plus an authType value in a new mutable
     * map.
     */
    public static Map<String, Object> buildAuthParams(String mobile, String authType) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("authType", authType);
        return map;
    }

    public static Map<String, Object> buildVerifyParams(String mobile, String verificationCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verificationCode", verificationCode);
        return map;
    }

    /**
     * 初始化自定义的键盘
     */
    private void setupKeyboard() {
        // The helper works within the root and scroll views; each touch listener brings the
        // keyboard to its own box with that box's arguments.
        keyboard = new CustomKeyboardHelper(this, mRootView, mScrollView);
        mLlInputMobileNumber.setMyTouchListener(new KeyboardTouchListener(keyboard, 1, 100));
        mLlInputCheckCode.setMyTouchListener(new KeyboardTouchListener(keyboard, 6, -100));
        mLlInputMobileNumber.activateInput();
        keyboard.showFor(mLlInputMobileNumber.getEdittext(), 1, 100);

        keyboard.setTipsText(getString(R.string.next));
        keyboard.setTipsClickListener(new CustomKeyboardHelper.TipsClickListener() {
            @Override
            public void onClick() {
                // Verification is requested only when both inputs pass InputValidator; otherwise
                // the tap does nothing.
                if (isInputValid()) {
                    mPresenter.verify(buildVerifyParams(mLlInputMobileNumber.getEdittext().getText().toString().trim(), mLlInputCheckCode.getEdittext().getText().toString().trim()));
                }
            }
        });
    }

    private boolean isInputValid() {
        // The code is checked only after the mobile number passes, so an invalid number returns
        // false without looking at the code.
        boolean isInput = InputValidator.checkMobile(mLlInputMobileNumber.getEdittext().getText().toString().trim());
        if (isInput) {
            isInput = InputValidator.checkCheckCode(mLlInputCheckCode.getEdittext().getText().toString().trim());
        }
        return isInput;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Shared by both fields: the bar turns green only when the check code is non-empty and the
        // trimmed mobile is exactly 11 characters, e.g. 11 digits with any code gives green, while
        // 10 digits gives gray.
        if (mLlInputCheckCode.getEdittext().getText().toString().length() == 0 || mLlInputMobileNumber.getEdittext().getText().toString().trim().length() != 11) {
            keyboard.setTopBarColor(R.color.layout_gray);
        } else {
            keyboard.setTopBarColor(R.color.layout_green);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    class ProtocolClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            BaseWebActivity.start(RegisterActivity.this, getString(R.string.user_protocal), "https://app.example:9602/service/serviceTerms", "");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blue_check));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick writes to mCheckCode after the activity is gone; the field is null
        // when no valid request was made.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showSmsResult(RegisterCheckCode registerCheckCode) {
        // A null reply is ignored; otherwise the hint animates, the keyboard moves to the
        // check-code field and the countdown built in requestCheckCode starts.
        if (registerCheckCode != null) {
            mLlInputCheckCode.animateHint();
            keyboard.dismiss();
            keyboard.showFor(mLlInputCheckCode.getEdittext(), 6, 100);
            mLlInputCheckCode.activateInput();
            countDownTimer.start();
        }
    }

    @Override
    public void showVerifyResult(String dialogMessage) {
        // dialogMessage is not used; any verify reply moves on to the password step, carrying the
        // trimmed mobile number.
        RegisterPasswdSettingActivity.launch(this, mLlInputMobileNumber.getEdittext().getText().toString().trim());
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
        // The progress dialog is closed before the toast so a failed request does not leave it on
        // screen.
        stopProgressDialog();
        ToastUitl.showShort(msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Whenever the activity starts with an 11-character mobile already entered, the keyboard
        // moves to the check-code field and the cursor goes to the end of its text.
        if (mLlInputMobileNumber.getEdittext().getText().toString().trim().length() == 11){
            keyboard.dismiss();
            keyboard.showFor(mLlInputCheckCode.getEdittext(), 6, 100);
            mLlInputCheckCode.getEdittext().requestFocus();
            mLlInputCheckCode.getEdittext().setSelection(mLlInputCheckCode.getEdittext().length());
        }
    }
}
