/*
 * Checks a typed safe code against the one stored in the member info, then either switches the
 * safe code off or moves on to SafeCodeActivity. The activity watches the PinView's text, and once
 * the trimmed text is four characters long checkPin compares it with app_safe_password. On a match
 * with the turnOffSafeCode extra set, the presenter runs an action with safePwdFlag "2". Its
 * showResult callback then sets safe_pwd_flag to "2" and closes the screen. A mismatch shakes an
 * error tip and empties the PinView. A custom keyboard helper supplies the input and is opened for
 * the PinView when the screen starts.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.keyboard.CustomKeyboardHelper;
import com.fendatix.keyboard.KeyboardTouchListener;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.ActionContract;
import com.fendatix.tspmobile.ui.mine.model.MineStringRemote;
import com.fendatix.tspmobile.ui.mine.presenter.WithdrawResultPresenter;
import com.fendatix.tspmobile.view.PinView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class CheckSafeCodeActivity extends DABaseActivity<WithdrawResultPresenter,
        MineStringRemote> implements TextWatcher, ActionContract.ActionView {

    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.PinView)
    PinView mPinView;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.root_view)
    LinearLayout mRootView;
    @Bind(R.id.tv_id_des)
    TextView mTvIdDes;
    @Bind(R.id.tv_error_tips)
    TextView mTvErrorTips;

    /**
     * Loaded in initSafeCodeInput. The typed code is the receiver of equals in checkPin, so a null
     * stored value simply never matches.
     */
    private String safePassword;
    /**
     * Read last in initView and used only in checkPin, which runs after text is entered.
     */
    private boolean turnOffSafeCode;
    private CustomKeyboardHelper keyboard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_code;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbarTitle.setText(R.string.safeCodeChecking);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        initSafeCodeInput();
        setupKeyboard();
        turnOffSafeCode = getIntent().getBooleanExtra("turnOffSafeCode", false);
    }

    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    private void initSafeCodeInput() {
        mTvIdDes.setText("\u8bf7\u8bbe\u7f6e\u539f\u8f66\u8f86\u63a7\u5236\u5b89\u5168\u7801");
        // The activity itself is the watcher, so onTextChanged below sees every change to the
        // PinView.
        mPinView.addTextChangedListener(this);
        safePassword = AppApplication.getInstance().getMemberInfo().mLoginResultBean.app_safe_password;
    }

    private void setupKeyboard() {
        keyboard = new CustomKeyboardHelper(this, mRootView, mScrollView, false);
        // Touching the PinView goes through the keyboard helper, and showFor opens the keyboard at
        // once so entry can start without a tap.
        mPinView.setOnTouchListener(new KeyboardTouchListener(keyboard, 1, 100));
        keyboard.showFor(mPinView, 1, 100);
        keyboard.setTopBarColor(R.color.layout_green);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void showResult(String msg) {
        // Updates the stored flag first, so the member info reflects the switch-off before the
        // screen closes.
        updateSafePwdFlag();
        finish();
    }

    public static void start(Activity from) {
        Intent intent = new Intent(from, CheckSafeCodeActivity.class);
        from.startActivity(intent);
    }

    public static void start(Activity from, boolean turnOffSafeCode) {
        Intent intent = new Intent(from, CheckSafeCodeActivity.class);
        // With the extra set to true, a correct code switches the safe code off; the one-argument
        // start leaves it false.
        intent.putExtra("turnOffSafeCode", turnOffSafeCode);
        from.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every change, but the check fires only at exactly four trimmed characters:
        // "123" does nothing, "1234" is checked. The empty text set after a mismatch has length 0,
        // so it does not start another check.
        if (mPinView.getText().toString().trim().length() == 4) {
            //auto check
            checkPin(mPinView.getText().toString().trim());
        }
    }


    /**
     * appSafePassword is added only when non-empty. From checkPin it is always present, because
     * the stored value there equals a four-character code.
     */
    private Map<String, Object> buildVerifyParams(String userCode, String mobDevId, String safePassword, String safePwdFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("mobDevId", mobDevId);
        if (!TextUtils.isEmpty(safePassword))
            params.put("appSafePassword", safePassword);
        params.put("safePwdFlag", safePwdFlag);
        return params;
    }

    private void checkPin(String safePwd) {
        if (safePwd.equals(safePassword)) {
            // Switch-off path: userCode is currentValueAlt, mobDevId is currentValue, and
            // safePwdFlag is "2".
            if (turnOffSafeCode) {
                mPresenter.runAction(buildVerifyParams(AppConstants.currentValueAlt,
                        AppConstants.currentValue, safePassword, "2"));
            } else {
                // Without the extra, a correct code opens SafeCodeActivity and closes this screen,
                // so going back skips the check.
                SafeCodeActivity.start(this);
                finish();
            }
        } else {
            // A mismatch shows and shakes the tip, then empties the PinView so all four characters
            // can be typed again.
            mTvErrorTips.setText(Html.fromHtml("\u5b89\u5168\u7801\u8f93\u5165\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165"));
            mTvErrorTips.setVisibility(View.VISIBLE);
            Animation shake = AnimationUtils.loadAnimation(CheckSafeCodeActivity.this,
                    R.anim.shake);
            mTvErrorTips.startAnimation(shake);
            mPinView.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateSafePwdFlag() {
        // Writes "2" into safe_pwd_flag on the shared member info bean and stores the bean back
        // through setMemberInfo.
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        bean.mLoginResultBean.safe_pwd_flag = "2";
        AppApplication.getInstance().setMemberInfo(bean);
    }
}
