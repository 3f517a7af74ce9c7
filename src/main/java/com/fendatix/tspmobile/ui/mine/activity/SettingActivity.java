/*
 * Shows the settings screen: a toolbar back item plus rows that open the password, vehicle, about,
 * feedback and help pages. Both vehicle rows are hidden unless the member has a bound vehicle, and
 * onClick dispatches row clicks by view id. A separate path reuses one password dialog, sends the
 * input through the presenter and takes the answer in showErrorTip or showResult, which expect the
 * dialog to exist.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.ui.mine.contract.SimpleResultContract;
import com.fendatix.tspmobile.ui.mine.model.MineCodeRemote;
import com.fendatix.tspmobile.ui.mine.presenter.RescueResultPresenter;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.BaseWebActivity;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.EditTextDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings screen for account and vehicle entries. The presenter reports the password check back
 * through showErrorTip and showResult.
 */
public class SettingActivity extends
        DABaseActivity<RescueResultPresenter, MineCodeRemote> implements View.OnClickListener, SimpleResultContract.View2 {

    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rl_passwd_setting)
    RelativeLayout mRlPasswdSetting;
    @Bind(R.id.rl_about_us)
    RelativeLayout mRlAboutUs;
    @Bind(R.id.rl_feedback)
    RelativeLayout mRlFeedback;
    @Bind(R.id.rl_helping_center)
    RelativeLayout mRlHelpingCenter;
    @Bind(R.id.rl_car_control_setting)
    RelativeLayout mRlCarControlSetting;
    @Bind(R.id.rl_car_func_setting)
    RelativeLayout mRlCarFunctionSetting;
    private EditTextDialog passwordDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this activity as its view, together with the model supplied by the
        // base class.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.setting);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleToolbarItem);
        // 车控设置和功能设置仅在已绑定车辆时显示
        mRlCarControlSetting.setVisibility(AppApplication.getInstance().getMemberInfo().isBinded ? View.VISIBLE : View.GONE);
        // Applies the same rule as the line above, with the condition negated and the branches
        // swapped: bound gives VISIBLE and unbound gives GONE.
        mRlCarFunctionSetting.setVisibility(!AppApplication.getInstance().getMemberInfo().isBinded ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true for every item, so the menu view treats all clicks as handled. Only the back
     * item has an effect, and it finishes the activity.
     */
    boolean handleToolbarItem(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SettingActivity.class);
        activity.startActivity(starter);
    }

    @OnClick({R.id.rl_passwd_setting,
            R.id.rl_car_control_setting,
            R.id.rl_car_func_setting,
            R.id.rl_about_us,
            R.id.rl_feedback,
            R.id.rl_helping_center})
    @Override
    public void onClick(View v) {
        // This is a second guard after the binder's debouncing listener. A click that ClickUtils
        // reports as a fast repeat is dropped before any page opens.
        if (ClickUtils.isFastDoubleClick(v)) return;
        switch (v.getId()) {
            case R.id.rl_passwd_setting:
                PassWdSettingActivity.start(this);
                break;
            case R.id.rl_car_control_setting:
                //跳转车控设置
                CarCtrlSettingActivity.start(this);
                break;
            case R.id.rl_car_func_setting:
                //跳转功能设置
                FunctionSettingActivity.launch(this);
                break;
            case R.id.rl_about_us:
                //关于我们
                AboutUsActivity.start(this);
                break;
            case R.id.rl_feedback:
                //问题反馈
                FeedBackActivity.start(this);
                break;
            case R.id.rl_helping_center:
                //帮助中心
                BaseWebActivity.start(this, "帮助中心", "https://service.example:9602/service/helpBrochure", "");
                break;
        }
    }


    /**
     * Reuses the existing dialog but sets its texts and listener again on every call, then shows
     * it. Confirming sends the typed password, while cancelling only dismisses.
     */
    private void showPasswordDialog() {
        if (null == passwordDialog) {
            passwordDialog = new EditTextDialog(this);
        }
        passwordDialog.setErrorTips("密码错误,请重新输入")
                .setTitleText("请输入登录密码")
                .setCancelText("取消")
                .setCloseVisible(true)
                .setSingleButton(false)
                .setListener(new EditTextDialog.EditDialogListener() {
                    @Override
                    public void onConfirm(String s) {
                        //获取安全码
                        mPresenter.load(buildLoginParams(s, AppConstants.currentValueAlt));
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
        // Ignores msg and signals the failure by shaking the dialog's error text, leaving the
        // dialog open for another attempt.
        passwordDialog.shakeErrorTips();
    }

    @Override
    public void showResult(String msg) {
        // On success the message is ignored. The dialog closes before the safe-code screen opens
        // on top of this one.
        passwordDialog.dismiss();
        SafeCodeActivity.start(SettingActivity.this);
    }

    /**
     * Builds the request body with exactly two keys, password and userCode.
     */
    private Map<String, Object> buildLoginParams(String s, String alt) {
        Map<String, Object> param = new HashMap<>();
        param.put("password", s);
        param.put("userCode", alt);
        return param;
    }
}
