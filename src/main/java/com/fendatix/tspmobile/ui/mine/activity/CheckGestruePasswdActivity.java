/*
 * Checks the user's stored gesture pattern and then either switches the gesture off or opens the
 * gesture editor. initView loads the stored gesture from the app's member info and hands it to a
 * GestureLockManager, whose listener reports success or failure for each drawn pattern. It also
 * reads the isCheck extra. A forget link opens a login password dialog whose entry goes to the
 * presenter's verifyPassword. The presenter answers through the FeedbackView callbacks: a result
 * sets gesture_flag to "2" and closes, an error opens the editor, and an error tip shakes the
 * dialog.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.FeedbackContract;
import com.fendatix.tspmobile.ui.mine.model.SimpleResultModel;
import com.fendatix.tspmobile.ui.mine.presenter.AccountPresenter;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.EditTextDialog;
import com.fendatix.tspmobile.view.gesture.GestureLockManager;
import com.fendatix.tspmobile.view.gesture.GestureDrawView.GestureLockListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查手势密码
 * 包含忘记密码时的验证
 * 以及关闭手势密码时的验证
 */
public class CheckGestruePasswdActivity extends DABaseActivity<AccountPresenter, SimpleResultModel>
        implements FeedbackContract.FeedbackView {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.text_tip)
    TextView mTextTip;
    @Bind(R.id.gesture_container)
    FrameLayout mGestureContainer;
    @Bind(R.id.tv_forget_passwd)
    TextView mTvForgetPasswd;

    /**
     * Starts as an empty string rather than null, and initView replaces it with the stored
     * gesture.
     */
    private String gesturePassword = "";
    private EditTextDialog passwordDialog;
    private GestureLockManager gestureView;
    /**
     * Read at the end of initView, after the listener exists; the listener reads it only inside
     * onCheckSuccess, not during setup.
     */
    private boolean isCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_gesture_passwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbarTitle.setText(R.string.gestue_passwd_check);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);
        // The stored gesture is passed to the manager below, whose onCheckSuccess and onCheckFail
        // callbacks report each drawn pattern's outcome.
        gesturePassword = AppApplication.getInstance().getMemberInfo().mLoginResultBean.gesture;
        setForgetPasswdListener();
        gestureView = new GestureLockManager(this, true, gesturePassword, new GestureLockListener() {
            @Override
            public void onGestureInput(String pattern) {

            }

            @Override
            public void onCheckSuccess() {
                // Switch-off path: userCode is currentValueAlt, mobDevId is currentValue, gesture
                // is "" and gestureFlag is "2". Because the gesture is empty, the map holds only
                // three keys: userCode, mobDevId and gestureFlag.
                if (isCheck) {
                    mPresenter.runAction(buildVerifyParams(AppConstants.currentValueAlt,
                            AppConstants.currentValue, "", "2"));
                } else {
                    // Edit path: clears the drawn pattern, opens the editor and finishes, so going
                    // back does not return to this check.
                    gestureView.clearGesture(0L);
                    GestureEditActivity.start(CheckGestruePasswdActivity.this);
                    finish();
                }
            }

            @Override
            public void onCheckFail() {
                // On a wrong pattern the tip is shown and shaken, and the pattern is cleared so
                // the user can draw again at once.
                mTextTip.setVisibility(View.VISIBLE);
                mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>\u5bc6\u7801\u9519\u8bef,\u8bf7\u91cd\u65b0\u7ed8\u5236</font>"));
                Animation shake = AnimationUtils.loadAnimation(CheckGestruePasswdActivity.this,
                        R.anim.shake);
                mTextTip.startAnimation(shake);
                gestureView.clearGesture(0L);
            }
        });
        gestureView.setParentView(mGestureContainer);
        isCheck = getIntent().getBooleanExtra("isCheck",false);
    }

    boolean handleMenuItem(MenuItem item) {
        // Only the back button acts, but true is returned for every item, so every tap counts as
        // handled.
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    private void disableGesturePasswd() {
        // Changes gesture_flag to "2" on the shared member info bean and stores the bean back
        // through setMemberInfo.
        MemberInfoBean bean = AppApplication.getInstance().getMemberInfo();
        bean.mLoginResultBean.gesture_flag = "2";
        AppApplication.getInstance().setMemberInfo(bean);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Shakes the dialog's own error tip, so the dialog stays open for another try.
        passwordDialog.shakeErrorTips();
    }

    @Override
    public void showFeedbackResult(String msg) {
        // The local flag is updated before the screen closes, so later reads of the member info
        // see the gesture as off.
        disableGesturePasswd();
        finish();
    }

    @Override
    public void showFeedbackError(String msg) {
        // Same steps as a successful check without isCheck: clear the pattern, open the editor,
        // close this screen.
        gestureView.clearGesture(0L);
        GestureEditActivity.start(CheckGestruePasswdActivity.this);
        finish();
    }

    private void setForgetPasswdListener() {
        mTvForgetPasswd.setOnClickListener(this::onForgetPasswdClick);
    }

    void onForgetPasswdClick(View view) {
        // Repeated fast taps are dropped, so only one dialog request goes through per burst of
        // taps.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        showPasswordDialog();
    }

    private void showPasswordDialog() {
        // The dialog is built once and reused. Its texts, buttons and listener are set again on
        // every show, and the new listener replaces the old one.
        if (passwordDialog == null) {
            passwordDialog = new EditTextDialog(this);
        }
        passwordDialog.setErrorTips("\u5bc6\u7801\u9519\u8bef,\u8bf7\u91cd\u65b0\u8f93\u5165")
                .setTitleText("\u8bf7\u8f93\u5165\u767b\u5f55\u5bc6\u7801")
                .setCancelText("\u53d6\u6d88")
                .setCloseVisible(true).setSingleButton(false)
                .setListener(new EditTextDialog.EditDialogListener() {
                    @Override
                    public void onConfirm(String content) {
                        // The typed text and currentValueAlt as userCode go to verifyPassword. The
                        // dialog is not closed here; the presenter callbacks decide what follows.
                        mPresenter.verifyPassword(buildPasswordParams(content, AppConstants.currentValueAlt));
                    }

                    @Override
                    public void onCancel() {
                        passwordDialog.dismiss();
                    }
                }).show();
    }

    /**
     * gesture is added only when it is non-empty. For example, ("u", "d", "", "2") gives
     * {userCode=u, mobDevId=d, gestureFlag=2}.
     */
    private Map<String, Object> buildVerifyParams(String userCode, String mobDevId, String gesture, String gestureFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("mobDevId", mobDevId);
        if (!TextUtils.isEmpty(gesture))
            params.put("gesture", gesture);
        params.put("gestureFlag", gestureFlag);
        return params;
    }

    private Map<String, Object> buildPasswordParams(String password, String userCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("userCode", userCode);
        return params;
    }

    /**
     * Without the extra, isCheck reads as false, so a correct pattern leads to the gesture editor.
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, CheckGestruePasswdActivity.class);
        from.startActivity(intent);
    }

    public static void start(Activity from, boolean isCheck) {
        Intent intent = new Intent(from, CheckGestruePasswdActivity.class);
        intent.putExtra("isCheck",isCheck);
        from.startActivity(intent);
    }
}
