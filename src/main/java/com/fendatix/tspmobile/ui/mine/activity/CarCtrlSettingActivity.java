/*
 * Settings screen whose two switches show the safe-code and finger-control flags stored in the
 * application's member info. The safe switch opens another page in either direction. The finger
 * switch turning on goes through availability checks, a verification dialog and fingerManager
 * listening; its no-argument success callback sends flag "1" through the presenter. Turning it off
 * sends "2" straight away. The presenter answers in showFeedbackResult, which writes the flag back
 * to member info and moves the switch. refreshToggleStates runs in initView and on every onResume,
 * so both switches always start from the stored flags.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.fendatix.tspmobile.ui.mine.contract.FeedbackContract;
import com.fendatix.tspmobile.ui.mine.model.SimpleResultModel;
import com.fendatix.tspmobile.ui.mine.presenter.AccountPresenter;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.EditTextDialog;
import com.fendatix.tspmobile.view.ToggleButton;
import com.g.a.a.a.b_2;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for the safe-code and fingerprint-control switches. The stored finger flag changes only
 * in showFeedbackResult, after the server has answered a request.
 */
public class CarCtrlSettingActivity extends DABaseActivity<AccountPresenter, SimpleResultModel> implements View.OnClickListener, FeedbackContract.FeedbackView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.fingerContrl)
    ToggleButton mFingerContrl;
    @Bind(R.id.safeToggleButton)
    ToggleButton mSafeToggleButton;
    @Bind(R.id.rl_modify_safecode)
    RelativeLayout mRlModifySafecode;
    @Bind(R.id.rl_forget_safecode)
    RelativeLayout mRlForgetSafecode;
    @Bind(R.id.ll_safeCode_change)
    LinearLayout mLlSafeCodeChange;
    @Bind(R.id.rl_finger_ctl)
    RelativeLayout mRlFingerCtl;
    /**
     * fingerManager is created in initView, set to null in onStop, and created again after a
     * return from system settings or on the next finger click.
     */
    private b_2 fingerManager;
    private EditTextDialog passwordDialog;
    /**
     * Passed as the first argument of fingerManager.a in startFingerListening.
     */
    private final int fingerRequestCode = 100;
    final private int defaultState = 0;

    @Override
    public int getLayoutId() {

        return R.layout.activity_contrl_setting;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model, so replies such as showFeedbackResult and
        // showErrorTip come back to this activity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.car_contrl_setting);

        // The back menu lives in the ActionMenuView rather than the Toolbar, so its clicks go to
        // handleMenuAction.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuAction);

        initFingerManager();
        // When d() returns false the whole finger row is hidden, so its switch cannot be clicked.
        if (!fingerManager.d()) {
            mRlFingerCtl.setVisibility(View.GONE);
        }
        mSafeToggleButton.setOnToggleChanged(this::openSafeCodePage);
        mFingerContrl.setOnClickListener(this::onFingerToggleClick);
        // Called after the listeners are set, so the switches show the stored flags from the first
        // frame.
        refreshToggleStates();
    }

    boolean handleMenuAction(MenuItem item) {
        // Only the back item is handled, but true is returned for every item, so each click counts
        // as consumed.
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    void openSafeCodePage(boolean on) {
        // Safe-code on opens SafeCodeActivity; off opens CheckSafeCodeActivity with true.
        if (on) {
            SafeCodeActivity.start(this);
        } else {
            CheckSafeCodeActivity.start(this, true);
        }
    }

    // Turning on requires a fingerprint check first; turning off sends flag "2" directly
    void onFingerToggleClick(View v) {
        // A fast repeated click returns here before any dialog or request starts.
        if (ClickUtils.isFastClick(v)) return;
        // This reads the state from before the click. The toggle is only moved in
        // showFeedbackResult, once the server replies.
        if (!mFingerContrl.getToggleStatus()) {
            // Needed because onStop sets fingerManager to null and onResume does not create it
            // again.
            if (fingerManager == null) {
                initFingerManager();
            }
            // When this is false, checkFingerAvailable has already shown its settings dialog, so
            // nothing else happens on this click.
            boolean isAvaliable = checkFingerAvailable();
            if (isAvaliable) {
                showFingerVerifyDialog();
                // This must be set before any request goes out, because showFeedbackResult reads
                // it to decide whether the reply enables or disables.
                fingerSetupPending = true;
                startFingerListening();
            }
        } else {
            // userCode comes from AppConstants.currentValueAlt and mobDevId from
            // AppConstants.currentValue, the same as in the enable request.
            mPresenter.updateFingerControl(buildFingerParams(AppConstants.
                    currentValueAlt, AppConstants.currentValue, "2"));
            fingerSetupPending = false;
        }
    }

    @Override
    @OnClick({R.id.rl_modify_safecode, R.id.rl_forget_safecode})
    public void onClick(View v) {
        // One handler serves both rows: modify opens CheckSafeCodeActivity without a flag, forget
        // opens ForgetPasswdActivity with "ModifySafeCode".
        switch (v.getId()) {
            case R.id.rl_modify_safecode:
                CheckSafeCodeActivity.start(this);
                break;
            case R.id.rl_forget_safecode:
                ForgetPasswdActivity.start(this, "ModifySafeCode");
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check matters because cancelFingerAuth calls fingerManager through
        // stopFingerListening.
        if (fingerManager != null) {
            cancelFingerAuth();
            fingerManager = null;
        }
    }

    /**
     * True after a click that starts an enable ("1") and false after a disable ("2");
     * showFeedbackResult reads it.
     */
    boolean fingerSetupPending = false;

    private void enableFingerControl() {
        // The shared member bean is changed and stored again, so later refreshToggleStates calls
        // show the finger switch as on.
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        bean.mLoginResultBean.finger_control_flag = "1";
        AppApplication.getInstance().setMemberInfo(bean);
    }

    public void startFingerListening() {
        // Only the no-argument a() in this callback sends flag "1"; a(int) shows a retry dialog,
        // a(boolean) cancels, and b() shows a toast.
        fingerManager.a(fingerRequestCode, new com.g.a.a.a.b.a.b() {
            @Override
            public void a() {
                DialogHelper.dismissDialog();
                mPresenter.updateFingerControl(buildFingerParams(AppConstants.
                        currentValueAlt, AppConstants.currentValue, "1"));
            }

            @Override
            public void a(int remainingAttempts) {
                // This reuses DialogHelper's shared dialog with a retry title and one cancel
                // button, shows it, and then shakes the title; cancel stops listening.
                DialogHelper.getDialog().setSingle(true).
                        setTitle("再试一次").setNegtive("取消").
                        setCancleable(false).
                        setCanceleableOnTouchOutside(false).
                        setMessage("验证已有指纹进行指纹控制").
                        setOnNegtiveClickListener(new CommonDialog.
                                OnNegtiveClickListener() {
                            @Override
                            public void onNegtiveClick() {
                                cancelFingerAuth();
                            }
                        }).show();
                DialogHelper.getDialog().shakeTitle();
            }

            @Override
            public void a(boolean cancelActivity) {
                cancelFingerAuth();
            }

            @Override
            public void b() {
                ToastUitl.showShort("您操作的次数太频繁请稍后再试");
                // The dialog is closed 1000 ms later on the main handler, so it stays up briefly
                // while the toast shows.
                AppApplication.getMainHandler().postDelayed(() -> DialogHelper.dismissDialog(), 1000);
            }
        });
    }

    private void showFingerVerifyDialog() {
        // The negative button here is "取消", which calls cancelFingerAuth; no positive listener is
        // passed (null).
        DialogHelper.showDialog(this, "指纹验证", "验证已有指纹进行指纹控制", "", "",
                "取消", true, true, 0, 0, "", "", true, false,
                null, new CommonDialog.OnNegtiveClickListener() {
                    @Override
                    public void onNegtiveClick() {
                        cancelFingerAuth();
                    }
                });
    }

    /**
     * Used by both dialogs' cancel buttons, by callback a(boolean) and by onStop; it needs
     * fingerManager to be non-null.
     */
    final void cancelFingerAuth() {
        DialogHelper.dismissDialog();
        stopFingerListening();
    }

    private void stopFingerListening() {
        fingerManager.a();
    }

    private void disableFingerControl() {
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        bean.mLoginResultBean.finger_control_flag = "2";
        AppApplication.getInstance().setMemberInfo(bean);
    }

    private void initFingerManager() {
        // It is built with the application context, and its error callback only logs the
        // throwable's message.
        fingerManager = new b_2(getApplicationContext(), new com.g.a.a.a.b.a.a_2() {
            @Override
            public void a(Throwable throwable) {
                LogUtils.logd("\nException：" + throwable.getLocalizedMessage());
            }
        });
    }

    private void showSettingsDialog(String message, String positiveTxt, String negativeTxt) {
        // The positive button opens system settings with request code 0, which onActivityResult
        // uses to build fingerManager again.
        AlertDialogUtils.showAlertDialogWithPositiveListner(CarCtrlSettingActivity.this, "", message, positiveTxt, negativeTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        }, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flags are read again on every resume, so values stored while another page was in
        // front show on return.
        refreshToggleStates();
    }

    private boolean checkFingerAvailable() {
        boolean isAvaliable = true;
        // The checks run in order: if e() is false, the not-registered message shows and c() is
        // skipped; otherwise, if c() is false, the disabled message shows, so at most one dialog
        // appears.
        isAvaliable &= fingerManager.e();
        if (!isAvaliable) {
            showSettingsDialog(getString(R.string.fingerFailure_for_not_regist), "去设置", "取消");
        } else {
            isAvaliable &= fingerManager.c();
            if (!isAvaliable)
                showSettingsDialog(getString(R.string.fingerFailure_for_disable), "去设置", "取消");
        }
        return isAvaliable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the settings request from showSettingsDialog, is handled.
        switch (requestCode) {
            case 0:
                initFingerManager();
                break;
        }
    }

    public static void start(Activity ctx) {
        ctx.startActivity(new Intent(ctx, CarCtrlSettingActivity.class));
    }

    private void refreshToggleStates() {
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        // Only the exact string "1" counts as on; null or any other value turns the switch off and
        // hides the code-change panel.
        mSafeToggleButton.setToggleStatusWithoutAnim("1".equals(bean.mLoginResultBean.safe_pwd_flag));
        mLlSafeCodeChange.setVisibility("1".equals(bean.mLoginResultBean.safe_pwd_flag) ? View
                .VISIBLE : View.GONE);
        mFingerContrl.setToggleStatusWithoutAnim("1".equals(bean.mLoginResultBean.finger_control_flag));
    }

    private void showPasswordDialog() {
        // The dialog is created once and reused, so the listener is set again on each show.
        if (passwordDialog == null) {
            passwordDialog = new EditTextDialog(this);
        }
        passwordDialog.setErrorTips("密码错误,请重新输入").
                setTitleText("请输入登录密码").
                setCancelText("取消").
                setCloseVisible(true).
                setSingleButton(false).
                setListener(new EditTextDialog.EditDialogListener() {
                    @Override
                    public void onConfirm(String password) {
                        // The entered password and currentValueAlt are sent to checkPassword; the
                        // result comes back through the presenter's view callbacks.
                        mPresenter.checkPassword(buildPasswordParams(password, AppConstants.currentValueAlt));
                    }

                    @Override
                    public void onCancel() {
                        passwordDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // It shakes the password dialog's error tip instead of showing msg.
        passwordDialog.shakeErrorTips();
    }

    @Override
    public void showFeedbackResult(String updateInfo) {
        // Example: enable click, success callback, reply here stores "1" and turns the switch on;
        // after a disable click the flag is false, so "2" is stored and the switch turns off.
        if (fingerSetupPending) {
            enableFingerControl();
            mFingerContrl.setToggleStatus(true);
        } else {
            mFingerContrl.setToggleStatus(false);
            disableFingerControl();
        }
    }

    @Override
    public void showFeedbackError(String msg) {
        // It closes the password dialog and opens SafeCodeActivity.
        passwordDialog.dismiss();
        SafeCodeActivity.start(CarCtrlSettingActivity.this);
    }

    private Map<String, Object> buildPasswordParams(String password, String currentValueAlt) {
        // The keys are "password" and "userCode"; the second argument fills userCode.
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("userCode", currentValueAlt);
        return params;
    }

    final Map<String, Object> buildFingerParams(String userCode, String mobDevId, String
            fingerControlFlag) {
        // fingerControlFlag is "1" from the success callback or "2" from a disable click; the
        // presenter receives these three keys.
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("mobDevId", mobDevId);
        params.put("fingerControlFlag", fingerControlFlag);
        return params;
    }
}
