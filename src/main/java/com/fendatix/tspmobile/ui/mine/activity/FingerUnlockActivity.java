/*
 * Shows a fingerprint login screen for the member the app already holds, and sends them to the
 * main screen once a fingerprint check or a login password check passes. initView reads the cached
 * member info, wires the buttons and builds the fingerprint manager. If both availability checks
 * pass, it shows the verify dialog and starts listening, and the listener callbacks then open
 * MainActivity, offer the password dialog or release listening. Password checks and logouts go
 * through the presenter, and their results come back in showOperateResult, showErrorTip and
 * showAuthorizeResult. onStop releases the manager and sets it to null, and a tap on the
 * fingerprint image builds it again.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.AlertDialogUtils;
import com.fendatix.commons.commonutils.ImageLoaderUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.login.activity.LoginActivity;
import com.fendatix.tspmobile.ui.main.activity.MainActivity;
import com.fendatix.tspmobile.ui.mine.contract.UserOperateContract;
import com.fendatix.tspmobile.ui.mine.model.PayModel;
import com.fendatix.tspmobile.ui.mine.presenter.BindPresenter;
import com.fendatix.tspmobile.util.BadgeUtils;
import com.fendatix.tspmobile.util.CacheCleaner;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.EditTextDialog;
import com.g.a.a.a.b_2;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 指纹识别解锁
 */
public class FingerUnlockActivity extends DABaseActivity<BindPresenter, PayModel> implements UserOperateContract.UserOperateView {

    /**
     * Passed as the first argument each time listening starts in startFingerprintListening.
     */
    private static final int FINGERPRINT_REQUEST_CODE = 100;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.iv_user_img)
    ImageView mIvUserImg;
    @Bind(R.id.iv_user_fingerprint)
    ImageView mIvUserFingerprint;
    @Bind(R.id.tv_login_other)
    TextView mTvLoginOther;
    @Bind(R.id.gesture_unlock)
    TextView mGestureUnlock;
    /**
     * This is null before createFingerprintManager runs and after onStop. onFingerprintClick
     * rebuilds it when null, but releaseFingerprint and the availability check call it directly,
     * so it must be built before they run.
     */
    private b_2 fingerprintManager;
    /**
     * This is read once in initView. When it is null, initView sets no listeners, so the logout
     * requests that read its user code can only be reached with a non-null value.
     */
    private MemberInfoBean memberInfo;
    /**
     * Created on the first showPasswordDialog call and reused on later calls, with its texts and
     * listener set again each time. showOperateResult and showErrorTip call it directly.
     */
    private EditTextDialog passwordDialog;

    /**
     * 取得布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_fingerprint_passwd;
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbarTitle.setText(R.string.fingerprint_login);
        memberInfo = AppApplication.getInstance().getMemberInfo();
        if (null != memberInfo) {
            ImageLoaderUtils.displayRound(this, mIvUserImg, memberInfo.mLoginResultBean.user_photo_img);
            // A gesture_flag of exactly "1" shows the gesture login link and left-aligns the
            // other-login text beside it. Any other value, null included, hides the link and
            // centers the text.
            if ("1".equals(memberInfo.mLoginResultBean.gesture_flag)) {
                mGestureUnlock.setVisibility(View.VISIBLE);
                mTvLoginOther.setGravity(Gravity.LEFT);
                mGestureUnlock.setText("手势登录");
            } else {
                mGestureUnlock.setVisibility(View.GONE);
                mTvLoginOther.setGravity(Gravity.CENTER);
            }
            // Everything from here on runs only when member info is present. With no member info,
            // the screen shows no photo and has no click handlers.
            setListeners();
            mIvUserFingerprint.setOnClickListener(v -> onFingerprintClick(v));
            createFingerprintManager();
            // When the check fails, isFingerprintAvailable has already shown the re-login alert,
            // so nothing more is done here.
            if (!isFingerprintAvailable()) {
                return;
            } else {
                showFingerprintDialog();
                startFingerprintListening();
            }
        }
    }

    /**
     * Runs the same steps as the end of initView, plus a fast-click guard. It also rebuilds the
     * manager that onStop sets to null, so a tap after onStop starts listening again.
     */
    final void onFingerprintClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (null == fingerprintManager) {
            createFingerprintManager();
        }
        if (!isFingerprintAvailable()) {
            return;
        } else {
            showFingerprintDialog();
            startFingerprintListening();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mIvUserFingerprint == null) {
            createFingerprintManager();
        }
    }

    /**
     * Whenever the screen stops, this dismisses the dialog, stops listening and drops the manager,
     * so the next tap builds a fresh one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != fingerprintManager) {
            releaseFingerprint();
            fingerprintManager = null;
        }
    }

    private void setListeners() {
        mGestureUnlock.setOnClickListener(v -> onGestureClick(v));
        mTvLoginOther.setOnClickListener(v -> onOtherLoginClick(v));
    }

    void onGestureClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        GestureUnlockActivity.start(this);
    }

    /**
     * Asks the server to log out this device for the user. The local session is cleared only when
     * the result reaches showAuthorizeResult.
     */
    void onOtherLoginClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        mPresenter.logout(buildDeviceParams(AppConstants.currentValue, memberInfo.mLoginResultBean.user_code));
    }

    /**
     * Clears the local session in order: tokens, badge, cache and member info. It then opens the
     * login screen and finishes this one, so it is no longer on the back stack.
     */
    private void logout() {
        AppApplication.getInstance().removeToken();
        AppApplication.getInstance().clearOssToken();
        BadgeUtils.clearBadge();
        CacheCleaner.clearCache();
        AppApplication.getInstance().setMemberInfo(null);
        LoginActivity.start(this);
        finish();
    }

    /**
     * 创建指纹管理器
     */
    private void createFingerprintManager() {
        // The manager is given the application context. Its error callback only logs the
        // exception's localized message, so these errors never reach the user.
        fingerprintManager = new b_2(getApplicationContext(),
                new com.g.a.a.a.b.a.a_2() {
                    @Override
                    public void a(Throwable e) {
                        LogUtils.logd("\nException：" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 停止指纹识别
     */
    private void stopFingerprintListening() {
        fingerprintManager.a();
    }

    /**
     * 开始指纹识别
     */
    public void startFingerprintListening() {
        fingerprintManager.a(FINGERPRINT_REQUEST_CODE, new com.g.a.a.a.b.a.b() {
            // Dismisses the verify dialog, opens the main screen and finishes, which is the same
            // ending as a passed password check.
            @Override
            public void a() {
                DialogHelper.dismissDialog();
                MainActivity.start(FingerUnlockActivity.this);
                finish();
            }

            // Replaces the dialog with a retry dialog. Its positive button stops listening and
            // opens the password dialog, and its negative button only stops listening. The title
            // is shaken once the dialog is shown.
            @Override
            public void a(int errorCode) {
                DialogHelper.getDialog()
                        .setSingle(false)
                        .setTitle("再试一次")
                        .setPositive("验证登录密码")
                        .setMessage("验证已有指纹进行指纹登录")
                        .setOnPositiveClickListener(new CommonDialog.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick() {
                                releaseFingerprint();
                                showPasswordDialog();
                            }
                        })
                        .setOnNegtiveClickListener(new CommonDialog.OnNegtiveClickListener() {
                            @Override
                            public void onNegtiveClick() {
                                releaseFingerprint();
                            }
                        })
                        .show();
                DialogHelper.getDialog().shakeTitle();
            }

            // Keeps the dialog up for 1000 ms on the main handler before dismissing it, while the
            // toast asks the user to wait. Listening is not stopped in this callback.
            @Override
            public void b() {
                AppApplication.getMainHandler().postDelayed(() -> DialogHelper.dismissDialog(), 1000L);
                ToastUitl.showShort("您操作的次数太频繁请稍后再试");
            }

            // Shows a failure toast and releases the dialog and listening, so a new attempt needs
            // another tap on the fingerprint image.
            @Override
            public void a(boolean secured) {
                ToastUitl.showShort("指纹验证失败请稍后尝试");
                releaseFingerprint();
            }
        });
    }

    /**
     * 判断是否可用
     */
    private boolean isFingerprintAvailable() {
        // Runs two checks on the manager in turn and stops at the first one that fails. Either
        // failure shows the same re-login alert, and the returned value decides whether initView
        // and onFingerprintClick start listening.
        boolean isAvailable = fingerprintManager.e();
        if (!isAvailable) {
            showAlertDialog(getString(R.string.fingerUnlock_for_update), "重新登录", "取消");
        } else {
            isAvailable = fingerprintManager.c();
            if (!isAvailable) {
                showAlertDialog(getString(R.string.fingerUnlock_for_update), "重新登录", "取消");
            }
        }
        return isAvailable;
    }

    /**
     * 显示AlertDialog提醒
     *
     * @param message
     */
    private void showAlertDialog(String message, String btnDoText, String btnCancelText) {
        // Only the positive button has a listener. It sends the same logout request as the
        // other-login link, so choosing re-login ends in showAuthorizeResult.
        AlertDialogUtils.showAlertDialogWithPositiveListner(this, "", message, btnDoText, btnCancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                mPresenter.logout(buildDeviceParams(AppConstants.currentValue, memberInfo.mLoginResultBean.user_code));
            }
        }, true);
    }

    /**
     * Starts the screen with no extras, because the screen reads the member from AppApplication.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, FingerUnlockActivity.class));
    }

    /**
     * 释放指纹解锁设置
     */
    final void releaseFingerprint() {
        // The dialog is dismissed first, then listening stops. This is called from the verify
        // dialog's cancel, from both buttons of the retry dialog, from the failed callback and
        // from onStop.
        DialogHelper.dismissDialog();
        stopFingerprintListening();
    }

    /**
     * 显示指纹登录对话框
     */
    private void showFingerprintDialog() {
        // Only the cancel button gets a listener, and it releases listening. The other positional
        // texts and flags are passed to DialogHelper as given.
        DialogHelper.showDialog(this, "指纹验证", "验证已有指纹进行指纹登录", "", "", "取消", true, true, 0, 0, "", "", true, false, null, new CommonDialog.OnNegtiveClickListener() {
            @Override
            public void onNegtiveClick() {
                releaseFingerprint();
            }
        });
    }

    /**
     * Called with a logout result. It shows a toast and clears the local session through logout(),
     * whatever vin holds.
     */
    @Override
    public void showAuthorizeResult(String vin) {
        ToastUitl.showShort(getString(R.string.logout_tip));
        logout();
    }

    /**
     * Called after a password check passes. It closes the password dialog and moves on to the main
     * screen, just as a fingerprint match does.
     */
    @Override
    public void showOperateResult(String vin) {
        passwordDialog.dismiss();
        MainActivity.start(this);
        finish();
    }

    @Override
    public void showLoading(String reason) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Ignores the message and shakes the password dialog's error tip instead.
     */
    @Override
    public void showErrorTip(String msg) {
        passwordDialog.shakeErrorTips();
    }

    /**
     * Confirming with empty input only shows a toast and keeps the dialog open. Otherwise the
     * password goes to the presenter, together with the user code read fresh from AppApplication
     * rather than from the memberInfo field.
     */
    final void showPasswordDialog() {
        if (passwordDialog == null) {
            passwordDialog = new EditTextDialog(this);
        }
        passwordDialog.setErrorTips("密码错误,请重新输入")
                .setTitleText("请输入登录密码")
                .setCancelText("取消")
                .setCloseVisible(true)
                .setSingleButton(false)
                .setListener(new EditTextDialog.EditDialogListener() {
                    @Override
                    public void onConfirm(String content) {
                        if (StringUtil.isEmpty(content)) {
                            ToastUitl.showShort("密码不能为空");
                        } else {
                            mPresenter.verifyPassword(buildPasswordParams(content, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_code));
                        }
                    }

                    @Override
                    public void onCancel() {
                        passwordDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds a new map on each call; for example, ("abc", "U1") gives {password=abc, userCode=U1}.
     */
    private Map<String, Object> buildPasswordParams(String password, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("userCode", code);
        return params;
    }

    /**
     * The mobDevId value is whatever device value is passed in, which is AppConstants.currentValue
     * at both call sites.
     */
    private Map<String, Object> buildDeviceParams(String deviceToken, String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobDevId", deviceToken);
        params.put("userCode", userCode);
        return params;
    }

    /**
     * Has the same shape as the other builders, with the keys VINCode and userCode.
     */
    private Map<String, Object> buildVinParams(String vin, String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("VINCode", vin);
        params.put("userCode", userCode);
        return params;
    }
}
