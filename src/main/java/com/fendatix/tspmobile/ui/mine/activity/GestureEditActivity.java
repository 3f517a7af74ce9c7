/*
 * Lets the user set a gesture pattern by drawing it twice on a GestureLockManager hosted in the
 * gesture container. Each drawn path arrives in onGestureInput: a path that is too short is
 * rejected, the first valid one is kept in firstPattern and shown on the indicator, and a matching
 * second one is sent through the presenter with gestureFlag "1". Only when the presenter answers
 * in showResult is the pattern written into the stored member info and the screen closed; on error
 * just a toast appears. A mismatch reveals the reset text, whose handler returns the screen to the
 * first-draw state.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.ActionContract;
import com.fendatix.tspmobile.ui.mine.model.MineStringRemote;
import com.fendatix.tspmobile.ui.mine.presenter.WithdrawResultPresenter;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.gesture.GestureDrawView.GestureLockListener;
import com.fendatix.tspmobile.view.gesture.GestureLockManager;
import com.fendatix.tspmobile.view.gesture.LockIndicator;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>    手势密码设置: 修改和初次设置
 */
public class GestureEditActivity extends DABaseActivity<WithdrawResultPresenter,MineStringRemote> implements ActionContract.ActionView {

    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lock_indicator)
    LockIndicator mLockIndicator;
    @Bind(R.id.text_tip)
    TextView mTextTip;
    @Bind(R.id.gesture_tip_layout)
    LinearLayout mGestureTipLayout;
    @Bind(R.id.gesture_container)
    FrameLayout mGestureContainer;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;

    /**
     * True until a valid pattern has been drawn; onResetClick is the only place that sets it back.
     */
    private boolean firstDraw = true;
    /**
     * Later draws are compared against this pattern, and it is the one sent and saved on success.
     * A reset leaves it in place, but the next valid draw overwrites it.
     */
    private String firstPattern = null;
    private GestureLockManager gestureLockManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_edit;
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
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleMenuItem);

        mToolbarRightText.setText("重置");
        // Stays hidden until a second draw differs from the first, since a reset only matters
        // after a mismatch.
        mToolbarRightText.setVisibility(View.INVISIBLE);
        mToolbarRightText.setOnClickListener(
                this::onResetClick
        );
        // Only onGestureInput does work on this screen; the check callbacks are left empty. Every
        // branch clears the drawn gesture at once, so the next draw starts blank.
        gestureLockManager = new GestureLockManager(this, false, "", new GestureLockListener() {

            @Override
            public void onGestureInput(String path) {

                // A path like "012" fails the length check and is rejected without touching
                // firstDraw, so the user stays on the same step.
                if (!isValidPattern(path)) {
                    mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>最少连接4个点, 请重新输入</font>"));
                    gestureLockManager.clearGesture(0L);
                } else {
                    if (firstDraw) {
                        firstPattern = path;
                        showPattern(path);
                        gestureLockManager.clearGesture(0L);
                        mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>再次绘制解锁图案</font>"));
                    } else {
                        // The comparison is against the first accepted path, not the previous
                        // attempt, so after a mismatch every further draw is still checked against
                        // it until reset.
                        if (path.equals(firstPattern)) {
                            mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>设置成功</font>"));
                            gestureLockManager.clearGesture(0L);
                            // userCode and mobDevId come from AppConstants; the reply comes back
                            // through showResult or showErrorTip.
                            mPresenter.runAction(
                                    buildParams(
                                            AppConstants.currentValueAlt,
                                            AppConstants.currentValue, firstPattern, "1"
                                    )
                            );
                        } else {
                            mToolbarRightText.setVisibility(View.VISIBLE);
                            mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
                            Animation animation = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake);
                            mTextTip.startAnimation(animation);
                            gestureLockManager.clearGesture(0L);
                        }
                    }
                    // Set after every valid draw, including a mismatching second one, so a
                    // mismatch does not return to the first step; the user either redraws to match
                    // or taps the now visible reset text.
                    firstDraw = false;
                }
            }

            @Override
            public void onCheckSuccess() {

            }

            @Override
            public void onCheckFail() {

            }
        });

        gestureLockManager.setParentView(mGestureContainer);
        // Clears the indicator so no earlier pattern shows when the screen opens.
        showPattern("");

    }

    /**
     * Always returns true, reporting every menu click as handled; only the back item acts, closing
     * the screen without saving.
     */
    boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    void onResetClick(View view) {
        // Taps that ClickUtils judges to be a fast double click are ignored.
        if (!ClickUtils.isFastDoubleClick(view)) {
            mTextTip.setText(getString(R.string.set_gesture_tips));
            showPattern("");
            firstDraw = true;
        }
    }

    //- - - - - - - - - - - - - - - - - - ↓设置手势密码↓- - - - - - - - - - - - - - -
    //手势密码改变时, 显示当前的手势图样
    private void showPattern(String path) {
        mLockIndicator.setPath(path);
    }

    //验证手势图样是否合法
    private boolean isValidPattern(String pattern) {
        // Counts characters of the path string: "0123" passes, while "012", null and empty fail.
        return !TextUtils.isEmpty(pattern) && pattern.length() >= 4;
    }

    //保存新设置的手势密码
    private void saveGesture() {
        // Runs only after the server accepted the pattern. It edits the member info object and
        // hands it back to setMemberInfo, so flag "1" and the pattern are stored together.
        MemberInfoBean memberInfoBean = AppApplication.getInstance().getMemberInfo();
        memberInfoBean.mLoginResultBean.gesture_flag = "1";
        memberInfoBean.mLoginResultBean.gesture = firstPattern;
        AppApplication.getInstance().setMemberInfo(memberInfoBean);
    }

    /**
     * The gesture key is left out when gesture is null or empty; the map then holds only userCode,
     * mobDevId and gestureFlag.
     */
    private Map<String, Object> buildParams(String shareCode, String mobDevId, String gesture, String gestureFlag) {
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
     * Returns the intent without starting it, for callers that launch it themselves; start below
     * launches it directly.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, GestureEditActivity.class);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GestureEditActivity.class));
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

    @Override
    public void showResult(String content) {
        // content is not read, so any successful response counts as success.
        ToastUitl.showShort("设置成功");
        saveGesture();
        finish();
    }
}
