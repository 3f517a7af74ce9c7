/*
 * Shows the password settings screen, with entries to change the login and gesture passwords and
 * toggles for gesture and fingerprint unlock. The gesture toggle hands off to other activities.
 * The fingerprint toggle runs a local fingerprint check, sends an open flag "1" or a close flag
 * "2" through the presenter, and on success showResult stores that flag on the app-wide member
 * info. onResume redraws both toggles from that member info. A FingerprintIdentifier field is
 * shared by the click handlers and lifecycle methods, and onStop cancels and drops it.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.AlertDialogUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.login.activity.ForgetPasswdActivity;
import com.fendatix.tspmobile.ui.mine.contract.ActionContract;
import com.fendatix.tspmobile.ui.mine.model.MineStringRemote;
import com.fendatix.tspmobile.ui.mine.presenter.WithdrawResultPresenter;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.ToggleButton;
import com.fingerprint.identify.lib.core.FingerprintIdentifier;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码设置
 */

public class PassWdSettingActivity extends DABaseActivity<WithdrawResultPresenter,MineStringRemote> implements View.OnClickListener, ActionContract.ActionView {

    private final int requestCode = 100;

    private final int defaultFlag = 0;
    /**
     * These fields are package-private because PassWdSettingActivity$$ViewBinder assigns them in
     * bind and nulls them in unbind; they are null until binding has happened.
     */
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ll_loginPasswd_modify)
    LinearLayout mLlLoginPasswdInfo;
    @Bind(R.id.fingerToggleButton)
    ToggleButton mFingerButton;
    @Bind(R.id.rl_modifyGestrue)
    RelativeLayout mRlModifyGestrue;
    @Bind(R.id.getureToggleButton)
    ToggleButton mGestureButton;
    @Bind(R.id.rl_finger_unlock)
    RelativeLayout mRlFingerUnlock;
    /**
     * Set when an enable attempt starts and cleared on disable. showResult reads it to
     * pick which flag to store, so it must be set before the server reply arrives.
     */
    private boolean fingerPending;
    /**
     * Created in initView, replaced after returning from system settings, recreated on a
     * fingerprint click when null, and set to null in onStop.
     */
    private FingerprintIdentifier fingerprintHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_passwd_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        /*状态栏透明和间距处理*/
        ImmersionBar.a(this)
                .p(R.id.toolbar)
                .f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.password_setting);
        getMenuInflater().inflate(R.menu.back_tool_bar,mActionMenuView.getMenu());
        // Items from the inflated back_tool_bar menu go to handleMenuItem, which closes the screen
        // for the back item.
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        initFingerprintHelper();
        // On devices without fingerprint hardware the whole fingerprint row is hidden, so
        // onFingerClick cannot be reached there.
        if (!fingerprintHelper.isHardwareSupported()) {
            mRlFingerUnlock.setVisibility(View.GONE);
        }
        mFingerButton.setOnClickListener(view -> onFingerClick(view));
        mGestureButton.setOnToggleChanged(on -> navigateToGesture(on));
        mRlModifyGestrue.setOnClickListener(this);
        mLlLoginPasswdInfo.setOnClickListener(this);
    }

    boolean handleMenuItem(MenuItem item){
        switch (item.getItemId()){
            case R.id.left_back_btn:
                finish();
                break;
        }
        // Reports the item as handled for any id, not only the back button.
        return true;
    }

    /**
     * Drives both directions of the fingerprint toggle from its current state: off means an enable
     * attempt, on means a disable request. Taps that ClickUtils reports as fast repeats are
     * ignored.
     */
    void onFingerClick(View view) {
        if (!ClickUtils.isFastClick(view)) {
            if (!mFingerButton.getToggleStatus()) {
                //要开启指纹解锁
                if (fingerprintHelper == null) {
                    // The helper is null after onStop, so it is recreated here before use.
                    initFingerprintHelper();
                }
                // Identification starts only when fingerprints are enrolled and enabled; otherwise
                // checkFingerprintAvailable has already offered the settings dialog.
                if (checkFingerprintAvailable()) {
                    showFingerVerifyDialog();
                    startFingerprintIdentify();
                    // The toggle is not switched here; it changes only in showResult, after the
                    // server accepts flag "1".
                    fingerPending = true;
                }
            } else {
                //要关闭指纹解锁
                fingerPending = false;
                // Disabling skips the fingerprint check and sends flag "2" at once; fingerPending
                // is cleared first so showResult takes the disable branch.
                mPresenter.runAction(buildParams(AppConstants.currentValueAlt, AppConstants.currentValue, "2"));
            }
        }
    }

    /**
     * Called with the toggle's new state: true opens GestureEditActivity, false opens
     * CheckGestruePasswdActivity with a true argument. refreshToggles in onResume then sets the
     * toggle and the modify row from member info.
     */
    void navigateToGesture(boolean status){
        if (status) {
           GestureEditActivity.start(this);
        }else{
            CheckGestruePasswdActivity.start(this,true);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Reloads both toggles each time the screen becomes visible, so gesture or fingerprint
        // flags changed by the activities launched from here show up on return.
        this.refreshToggles();
    }

    private void showFingerVerifyDialog() {

        // Shows the shared DialogHelper dialog with only a cancel button; cancelling dismisses it
        // and stops the reader through cancelFingerprint.
        DialogHelper.showDialog(this,
                "指纹验证",
                "验证已有指纹进行指纹解锁",
                "",
                "",
                "取消",
                true,
                true,
                0,
                0,
                "",
                "",
                true,
                false,
                null,
                new CommonDialog.OnNegtiveClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        cancelFingerprint();
                    }
                });
    }

    public void startFingerprintIdentify() {
        // Each callback reports one outcome of a single identification run, and success is the
        // only one that contacts the server.
        fingerprintHelper.startIdentify(100, new com.fingerprint.identify.lib.core.base.FingerprintCallbacks.IdentifyListener() {
            @Override
            public void onVerifySuccess() {
                DialogHelper.dismissDialog();
                // Sends the open flag "1" only after a local match; the server reply then reaches
                // showResult with fingerPending still true.
                mPresenter.runAction(buildParams(AppConstants.currentValueAlt, AppConstants.currentValue, "1"));
            }

            @Override
            public void onVerifyRetry(int retry) {
                // A failed match reuses the dialog already on screen: it changes the title and
                // makes the dialog non-cancelable by back or outside touch, so the cancel button
                // is the only way out.
                DialogHelper.getDialog().setSingle(true).setTitle("再试一次").setNegtive("取消").setCancleable(false).setCanceleableOnTouchOutside(false).setMessage("验证已有指纹进行指纹解锁")

                        .setOnNegtiveClickListener(new CommonDialog.OnNegtiveClickListener() {
                            @Override
                            public void onNegtiveClick() {
                                cancelFingerprint();
                            }
                        }).show();
                DialogHelper.getDialog().shakeTitle();
            }

            @Override
            public void onVerifyCancelled(boolean isCompletedAutomatically) {
                cancelFingerprint();
            }

            @Override
            public void onTooManyAttempts() {
                // The toast appears at once, and the dialog is closed one second later.
                AppApplication.getMainHandler().postDelayed(() -> DialogHelper.dismissDialog(), 1000);
                ToastUitl.showShort("您操作的次数太频繁请稍后再试");
            }
        });
    }

    /**
     * Builds the request body: userCode and mobDevId from AppConstants, and fingerFlag "1" to open
     * or "2" to close, the same values that markFingerEnabled and markFingerDisabled store.
     */
    private Map<String, Object> buildParams(String checkUserCode, String mobDevId, String isOpen) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", checkUserCode);
        params.put("mobDevId", mobDevId);
        params.put("fingerFlag", isOpen);
        return params;
    }


    /**
     * Used by every cancel path and by onStop; fingerprintHelper must be non-null when this is
     * called.
     */
    final void cancelFingerprint() {
        DialogHelper.dismissDialog();
        stopFingerprint();
    }

    private void stopFingerprint() {
        fingerprintHelper.cancelIdentify();
    }

    /**
     * 标志指纹已开启
     */
    private void markFingerEnabled() {
        // Writes the member info back with finger_flg "1", which refreshToggles reads to show the
        // toggle as on.
        MemberInfoBean memberInfo = AppApplication.getInstance().getMemberInfo();
        memberInfo.mLoginResultBean.finger_flg = "1";
        AppApplication.getInstance().setMemberInfo(memberInfo);
    }

    /**
     * 标志指纹已关闭
     */
    private void markFingerDisabled() {
        MemberInfoBean memberInfo = AppApplication.getInstance().getMemberInfo();
        memberInfo.mLoginResultBean.finger_flg = "2";
        AppApplication.getInstance().setMemberInfo(memberInfo);
    }

    /**
     * Exceptions raised by the fingerprint library are only logged, so they leave the UI
     * unchanged.
     */
    private void initFingerprintHelper() {
        fingerprintHelper = new FingerprintIdentifier(getApplicationContext(), new com.fingerprint.identify.lib.core.base.FingerprintCallbacks.ExceptionListener() {
            @Override
            public void onException(Throwable throwable) {
                LogUtils.logd("\nException：" + throwable.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any running identification once the screen is no longer visible; the null check
        // keeps a later onStop from calling cancel on a helper that was already dropped.
        if (fingerprintHelper != null) {
            cancelFingerprint();
            fingerprintHelper = null;
        }
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, PassWdSettingActivity.class);
        activity.startActivity(starter);
    }


    /**
     * 刷新按钮状态
     */
    private void refreshToggles() {
        // Only "1" counts as on for either flag, so any other value, including "2" or null, shows
        // the toggle off; the gesture modify row is shown only while the gesture flag is "1".
        MemberInfoBean memberInfo = AppApplication.getInstance().getMemberInfo();
        mGestureButton.setToggleStatusWithoutAnim("1".equals(memberInfo.mLoginResultBean.gesture_flag));
        mRlModifyGestrue.setVisibility("1".equals(memberInfo.mLoginResultBean.gesture_flag)?View.VISIBLE:View.GONE);
        memberInfo = AppApplication.getInstance().getMemberInfo();
        mFingerButton.setToggleStatusWithoutAnim("1".equals(memberInfo.mLoginResultBean.finger_flg));
    }

    /**
     * Checks enrolment first, then whether fingerprint use is enabled, and shows a settings dialog
     * for the first check that fails. For example, with no enrolled fingers it returns false
     * without checking the enabled state.
     */
    private boolean checkFingerprintAvailable() {
        boolean fingerAvailable = fingerprintHelper.hasEnrolledFingerprints();
        if (!fingerAvailable) {
            showSettingsDialog(getString(R.string.fingerFailure_for_not_regist), "去设置", "取消");
        } else {
            fingerAvailable = fingerprintHelper.isFingerprintEnabled();
            if (!fingerAvailable) {
                showSettingsDialog(getString(R.string.fingerFailure_for_disable), "去设置", "取消");
            }
        }
        return fingerAvailable;
    }

    private void showSettingsDialog(String title, String message, String cancel) {
        AlertDialogUtils.showAlertDialogWithPositiveListner(this, "", title, message, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system settings with request code 0, which onActivityResult uses to
                // recreate the fingerprint helper.
                startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
            }
        }, true);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // 从系统设置返回后重新初始化指纹
                initFingerprintHelper();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick(v)) {
            switch (v.getId()) {
                //修改登录密码
                case R.id.ll_loginPasswd_modify:
                    ForgetPasswdActivity.start(this,"ModifyPasswd");
                    break;

                //修改手势密码
                case R.id.rl_modifyGestrue:
                    CheckGestruePasswdActivity.start(this);
                    break;
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors are only shown as a toast; fingerPending and the toggle stay as they were.
        ToastUitl.showShort(msg);
    }

    @Override
    public void showResult(String confirm) {
        // Both branches switch the toggle with animation, unlike refreshToggles, and store the
        // matching flag so the next onResume shows the same state.
        if (fingerPending) {
            markFingerEnabled();
            mFingerButton.setToggleStatus(true);
        } else {
            mFingerButton.setToggleStatus(false);
            markFingerDisabled();
        }
    }
}
