/*
 * Unlocks into MainActivity only when the drawn gesture matches the stored one, allowing a limited
 * number of wrong attempts. initView reads the member info held by AppApplication and restores the
 * attempt counter. It then builds a GestureLockManager from the stored path, whose listener
 * receives onCheckSuccess or onCheckFail. Success opens MainActivity and resets the counter;
 * failures decrement and store it, and at zero they mark the gesture invalid and show a dialog.
 * That dialog's click sends gesture flag "2"; showUpdateResult then clears the local flag and
 * requests logout, and showDeleteFenceResult wipes the local session and opens LoginActivity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.ImageLoaderUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.login.activity.LoginActivity;
import com.fendatix.tspmobile.ui.main.activity.MainActivity;
import com.fendatix.tspmobile.ui.mine.contract.FenceActionContract;
import com.fendatix.tspmobile.ui.mine.model.LoginModel;
import com.fendatix.tspmobile.ui.mine.presenter.PasswordPresenter;
import com.fendatix.tspmobile.util.BadgeUtils;
import com.fendatix.tspmobile.util.CacheCleaner;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.view.gesture.GestureDrawView.GestureLockListener;
import com.fendatix.tspmobile.view.gesture.GestureLockManager;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>  手势解锁
 */
public class GestureUnlockActivity extends DABaseActivity<PasswordPresenter, LoginModel> implements FenceActionContract.FenceActionView {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_user_img)
    ImageView mIvUserImg;
    @Bind(R.id.gesture_container)
    FrameLayout mGestureContainer;
    @Bind(R.id.text_tip)
    TextView mTextTip;
    @Bind(R.id.tv_login_other)
    TextView mTvLoginOther;
    @Bind(R.id.finger_unlock)
    TextView mFingerUnlock;

    /**
     * Set only in initView; the logout and dialog handlers read its user code.
     */
    private MemberInfoBean memberInfo;
    private String gesturePath;

    /**
     * Attempts left; a value of 0 or less means the gesture can no longer unlock.
     */
    private int remainTimes;
    private String fingerFlag;
    private GestureLockManager gestureLockManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_unlock;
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
        mToolbarTitle.setText(R.string.gestue_passwd);

        memberInfo = AppApplication.getInstance().getMemberInfo();
        // With no member info, nothing past the title is set up: no click listeners and no lock
        // manager.
        if (memberInfo != null) {
            ImageLoaderUtils.displayRound(this, mIvUserImg, memberInfo.mLoginResultBean.user_photo_img);
            fingerFlag = AppApplication.getInstance().getMemberInfo().mLoginResultBean.finger_flg;
            // A finger_flg of "1" makes the lower text open fingerprint unlock; any other value
            // makes it a forgot-gesture entry, see onFingerUnlockClick.
            mFingerUnlock.setText("1".equals(fingerFlag) ? "指纹解锁" : "忘记手势");
            initListener();
            gesturePath = AppApplication.getInstance().getMemberInfo().mLoginResultBean.gesture;
            boolean gestureInvalid = AppApplication.getInstance().getMemberInfo().gestureInvalid;
            int gestureRemainTimes = AppApplication.getInstance().getMemberInfo().gestureRemainTimes;
            // A stored count of 0 on a gesture not marked invalid is read as no count yet and
            // starts at 5. A stored count of, say, 3 carries over the earlier failed attempts.
            if (!gestureInvalid && gestureRemainTimes != 0) {
                remainTimes = gestureRemainTimes;
            } else if (!gestureInvalid && gestureRemainTimes == 0) {
                remainTimes = 5;
            } else {
                // remainTimes is left at 0 here, so even a correct draw afterwards reaches the
                // dialog branch in onCheckSuccess.
                showGestureInvalidDialog("手势密码已失效，请重新登录", "重新登录", false);

            }

            gestureLockManager = new GestureLockManager(this, true, gesturePath, new GestureLockListener() {

                @Override
                public void onGestureInput(String path) {

                }

                @Override
                public void onCheckSuccess() {

                    // Covers the invalid case from initView: a correct pattern does not unlock
                    // once the attempts are used up.
                    if (remainTimes <= 0) {
                        gestureLockManager.clearGesture(0L);
                        mTextTip.setVisibility(View.INVISIBLE);
                        showGestureInvalidDialog("手势密码已失效，请重新登录", "重新登录", false);
                    } else {
                        gestureLockManager.clearGesture(0L);
                        // Starts MainActivity, then stores the reset counter and flag before this
                        // screen finishes.
                        MainActivity.start(GestureUnlockActivity.this);
                        MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
                        memberInfoBean.gestureInvalid = false;
                        memberInfoBean.gestureRemainTimes = 5;
                        AppApplication.getInstance().setMemberInfo(memberInfoBean);
                        finish();
                    }
                }

                @Override
                public void onCheckFail() {
                    // Example: from 5, a wrong draw leaves 4, which is stored and shown as 4 in
                    // the tip. The fifth wrong draw reaches 0 and marks the gesture invalid.
                    --remainTimes;
                    MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
                    // The count is written back through setMemberInfo in both branches, so the
                    // next initView reads it back from gestureRemainTimes.
                    memberInfoBean.gestureRemainTimes = remainTimes;
                    if (remainTimes <= 0) {
                        gestureLockManager.clearGesture(0L);
                        mTextTip.setVisibility(View.INVISIBLE);
                        //保存手势密码失效
                        memberInfoBean.gestureInvalid = true;
                        AppApplication.getInstance().setMemberInfo(memberInfoBean);

                        showGestureInvalidDialog("手势密码已失效，请重新登录", "重新登录", false);
                    } else {
                        AppApplication.getInstance().setMemberInfo(memberInfoBean);
                        mTextTip.setVisibility(View.VISIBLE);
                        mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误,还可以再输入</font>" +
                                "<font color='#c70c1e'>" + remainTimes + "</font>" +
                                "<font color='#c70c1e'>次</font>"));
                        Animation animation = AnimationUtils.loadAnimation(GestureUnlockActivity.this, R.anim.shake);
                        mTextTip.startAnimation(animation);
                        gestureLockManager.clearGesture(0L);
                    }
                }
            });

            gestureLockManager.setParentView(mGestureContainer);
        }
    }

    private void initListener() {
        mFingerUnlock.setOnClickListener(
                this::onFingerUnlockClick
        );
        mTvLoginOther.setOnClickListener(
                this::onLoginOtherClick
        );
    }

    void onFingerUnlockClick(View view) {
        // Without the fingerprint flag, this text leads instead to the password-login dialog, with
        // gestureOn true.
        if ("1".equals(fingerFlag)) {
            FingerUnlockActivity.launch(this);
        } else {
            showGestureInvalidDialog("您将使用密码登录,登录\n后需重新设定手势密码", "密码登录",true);
        }
    }

    void onLoginOtherClick(View view) {
        // Asks the presenter to log out this device; the answer arrives in showDeleteFenceResult.
        mPresenter.requestLogout(buildDeviceParams(AppConstants.currentValue, memberInfo.mLoginResultBean.user_code));
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, GestureUnlockActivity.class);
        context.startActivity(intent);
    }

    private Map<String, Object> buildVinParams(String vinCode, String userCode) {
        Map<String, Object> options = new HashMap<>();
        options.put("VINCode", vinCode);
        options.put("userCode", userCode);

        return options;
    }

    private Map<String, Object> buildDeviceParams(String shareCode, String userCode) {
        Map<String, Object> options = new HashMap<>();
        options.put("mobDevId", shareCode);
        options.put("userCode", userCode);

        return options;
    }

    /**
     * Called here with an empty gesture, so only userCode, mobDevId and gestureFlag are sent.
     */
    private Map<String, Object> buildGestureParams(String shareCode, String mobDevId, String gesture, String gestureFlag) {
        Map<String, Object> options = new HashMap<>();
        options.put("userCode", shareCode);
        options.put("mobDevId", mobDevId);
        if (!TextUtils.isEmpty(gesture)) {
            options.put("gesture", gesture);
        }
        options.put("gestureFlag", gestureFlag);

        return options;
    }

    /**
     * Logout reply: after the toast, logout clears the local session data.
     */
    @Override
    public void showDeleteFenceResult(String content) {
        ToastUitl.showShort(getString(R.string.logout_tip));
        logout();
    }

    @Override
    public void showUpdateResult(String data) {
        //手势密码已关闭, 去掉本地的手势密码标记
        LogUtils.logd("gesture turn off");
        // The local flag goes to "2" before the logout request, matching the "2" just sent to the
        // server.
        disableGestureFlag();
        mPresenter.requestLogout(buildDeviceParams(AppConstants.currentValue, memberInfo.mLoginResultBean.user_code));
    }

    private void disableGestureFlag() {
        MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
        memberInfoBean.mLoginResultBean.gesture_flag = "2";
        AppApplication.getInstance().setMemberInfo(memberInfoBean);
    }

    private void logout() {
        // Tokens and member info are dropped before the caches and the badge are cleared; then the
        // login screen opens and this one finishes.
        AppApplication.getInstance().removeToken();
        AppApplication.getInstance().clearOssToken();
        AppApplication.getInstance().setMemberInfo(null);
        CacheCleaner.clearCache();
        BadgeUtils.clearBadge();
        LoginActivity.start(this);
        finish();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }


    private void showGestureInvalidDialog(String message, String positiveText,boolean gestureOn) {
        // Both the failure path and the forgot-gesture path use this dialog. Its click listener
        // sends gestureFlag "2" with this user code and device id, and the reply goes to
        // showUpdateResult, which goes on to log out.
        DialogHelper.showDialog(this, "", message, "", "", positiveText, false, false, 15, 0, "#2388ff", "", true, gestureOn, null, new CommonDialog.OnNegtiveClickListener() {
            @Override
            public void onNegtiveClick() {
                mPresenter.updateGestureFlag(buildGestureParams(memberInfo.mLoginResultBean.user_code, AppConstants.currentValue, "", "2"));
            }
        });


    }
}
