/*
 * Shows one toggle for the member's trace flag and changes that flag through the server. initView
 * sets the toggle from traceopen_flag without animation. A tap sends the opposite status to the
 * presenter, and the toggle is flipped and the new status saved into the app's member info only
 * when showDestinationResult is called.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.NavigationContract;
import com.fendatix.tspmobile.ui.mine.model.TokenModel;
import com.fendatix.tspmobile.ui.mine.presenter.InvoicePresenter;
import com.fendatix.tspmobile.util.ApiUrls;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.ToggleButton;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Map;

/**
 * 功能设置
 */

public class FunctionSettingActivity extends DABaseActivity<InvoicePresenter, TokenModel> implements NavigationContract.NavigationView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toggleButton)
    ToggleButton mToggleButton;
    /**
     * Kept between the request in onToggleClick and showDestinationResult, which writes it into
     * member info.
     */
    private String targetStatus;

    @Override
    public int getLayoutId() {
        return R.layout.function_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.function_setting);
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> onMenuItemClick(item));
        // Only a flag of exactly "1" starts the toggle in the on position. Member info must be
        // present at this point.
        mToggleButton.setToggleStatusWithoutAnim("1".equals(AppApplication.getInstance().getMemberInfo().traceopen_flag));
        mToggleButton.setOnClickListener(v -> onToggleClick(v));
    }

    /**
     * Returns true for every item, so each click counts as handled, but only the back button does
     * anything.
     */
    boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The toggle is not flipped here. An off toggle sets targetStatus to "1" and an on toggle sets
     * it to "2", and the view then waits for the server result.
     */
    void onToggleClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (!mToggleButton.getToggleStatus()) {
            targetStatus = "1";
        } else {
            targetStatus = "2";
        }
        mPresenter.changeTraceStatus(buildToggleParams(AppConstants.cachedString, targetStatus));
    }

    /**
     * Starts from the map that ApiUrls.createUserParams returns and adds vincode and targetStatus
     * to it.
     */
    private Map<String, Object> buildToggleParams(String vin, String targetStatus) {
        Map<String, Object> map = ApiUrls.createUserParams();
        map.put("vincode", vin);
        map.put("targetStatus", targetStatus);
        return map;
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, FunctionSettingActivity.class));
    }

    /**
     * Flips the toggle with animation and stores targetStatus. A stored "1" matches an on toggle,
     * and a stored "2" matches an off one, which initView later reads as off because it is not
     * "1".
     */
    @Override
    public void showDestinationResult(String vin) {
        mToggleButton.setToggleStatus(!mToggleButton.getToggleStatus());
        MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
        memberInfoBean.traceopen_flag = targetStatus;
        // 重新setMemberInfo
        AppApplication.getInstance().setMemberInfo(memberInfoBean);
    }
}
