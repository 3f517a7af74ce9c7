/*
 * Runs the car health check screen. It fetches the car's detection items from the presenter using
 * a user code and VIN, then turns each item's proportion into a running percentage. Each accepted
 * tap on the check button switches between the idle view and a scanning view. The scanning view
 * runs two rotation animators, the diffuse view and a Timer that fires ProgressTask every 100 ms.
 * ProgressTask reads and writes this activity's package-visible fields (progress, itemIndex,
 * detectionItems, faultItems, scanTimer). At 100 percent it closes this screen and opens the
 * result screen with the items that carry fault messages.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarHealthBean;
import com.fendatix.tspmobile.bean.DetectionItemsWraperBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.home.contract.CarHealthContract;
import com.fendatix.tspmobile.ui.home.model.CarHealthRemote;
import com.fendatix.tspmobile.ui.home.presenter.CarHealthPresenter;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.DiffuseView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HomeCarCheckActivity extends DABaseActivity<CarHealthPresenter, CarHealthRemote>
        implements CarHealthContract.CarHealthView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.diffuseView)
    DiffuseView mDiffuseView;
    @Bind(R.id.tv_check)
    TextView mTvCheck;
    @Bind(R.id.iv_scan)
    ImageView mIvScan;
    @Bind(R.id.ll_scan_tips)
    LinearLayout mLlScanTips;
    @Bind(R.id.rl_scan)
    RelativeLayout mRlScan;
    @Bind(R.id.iv_process)
    ImageView mIvProcess;
    @Bind(R.id.tv_item)
    TextView mTvItem;
    @Bind(R.id.tv_process)
    TextView mTvProcess;
    @Bind(R.id.rl_check_item)
    RelativeLayout mRlCheckItem;
    @Bind(R.id.tv_total_percent)
    TextView mTvTotalPercent;
    /**
     * True while the scanning view is shown. It flips on each accepted tap, and it is also set by
     * showCarHealth when a start was waiting for data.
     */
    boolean checking = false;
    /**
     * Holds the items whose fault message is non-empty, added by ProgressTask. Neither reset path
     * clears it, and its contains check keeps each item to a single entry.
     */
    ArrayList<DetectionItemsWraperBean> faultItems = new ArrayList<>();
    /**
     * Null until showCarHealth receives data. Each entry carries the cumulative proportion passed
     * as its second constructor argument.
     */
    ArrayList<DetectionItemsWraperBean> detectionItems;
    /**
     * The percent shown on both labels. ProgressTask raises it by one per tick, from 0 to 100.
     */
    int progress = 0;
    /**
     * The position in detectionItems of the item currently named on screen.
     */
    int itemIndex = 0;
    /**
     * Null whenever no scan timer exists. It is package-visible because ProgressTask cancels it
     * and nulls it when a run completes.
     */
    Timer scanTimer;
    private AnimatorSet scanAnimator;
    private TimerTask scanTimerTask;
    /**
     * Set when the user taps start before any detection items exist, so that showCarHealth can
     * begin the scan once the data arrives.
     */
    private boolean pendingStart = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_check;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.car_check);

        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::onMenuItemSelected);
        bindListeners();
        // Fetches the data up front so the first tap can start at once. The result returns through
        // showCarHealth.
        mPresenter.fetchCarHealth(buildRequestParams(AppConstants.currentValueAlt, AppConstants.cachedString));
    }

    /**
     * Handles taps on the toolbar's action menu. The back item finishes the activity, and every
     * item is reported as handled.
     */
    boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    private Map<String, Object> getRequestParams() {
        //do nothing
        return null;
    }

    /**
     * userCode is always put into the map, but VINCode only when vin is non-empty. For example,
     * uid "u1" with an empty vin gives a map whose single key is userCode.
     */
    public static Map<String, Object> buildRequestParams(String uid, String vin) {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtil.isEmpty(vin))
            params.put("VINCode", vin);
        params.put("userCode", uid);
        return params;
    }

    private void bindListeners() {
        mTvCheck.setOnClickListener(this::onCheckClicked);
    }

    /**
     * Drops rapid repeat taps. Without detection items it records a pending start and refetches
     * instead of toggling. Otherwise it flips checking and then shows or resets the scanning view.
     */
    void onCheckClicked(View view) {
        if(ClickUtils.isFastClick(view)) {
            return;
        }
        if (null == detectionItems || detectionItems.size() == 0) {
            pendingStart = true;
            mPresenter.fetchCarHealth(buildRequestParams(AppConstants.currentValueAlt, AppConstants.cachedString));
            return;
        }

        checking = !checking;
        if (checking) {
            showCheckingView();
        } else {
            resetCheckView();
        }
    }

    /**
     * Restores the idle view and stops all three running parts. Stopping the timer also zeroes
     * progress and itemIndex, so the next run starts again from the first item.
     */
    private void resetCheckView() {
        mTvCheck.setText("开始体检");
        mRlCheckItem.setVisibility(View.GONE);
        mLlScanTips.setVisibility(View.VISIBLE);
        mRlScan.setVisibility(View.GONE);
        stopScanAnimation();
        mDiffuseView.stop();
        stopProgressTimer();
    }

    /**
     * Switches the button label to cancel, shows the current-item row and starts the animators,
     * the diffuse view and the ticking timer together.
     */
    private void showCheckingView() {
        mTvCheck.setText("取消");
        mRlCheckItem.setVisibility(View.VISIBLE);
        mLlScanTips.setVisibility(View.GONE);
        mRlScan.setVisibility(View.VISIBLE);
        startScanAnimation();
        mDiffuseView.start();
        startProgressTimer();
    }

    /**
     * A fresh Timer and ProgressTask pair is made only when no timer exists; both stop paths null
     * the timer. The task runs at once and then every 100 ms, so the 101 ticks from 0 to 100 take
     * about ten seconds.
     */
    private void startProgressTimer() {
        if (null == scanTimer) {
            scanTimer = new Timer();
            scanTimerTask = new ProgressTask(this);
        }
        scanTimer.schedule(scanTimerTask, 0, 100);
    }

    /**
     * Does nothing when no timer exists. Otherwise it cancels the timer, drops the task, zeroes
     * both counters and resets both labels to 0%.
     */
    private void stopProgressTimer() {
        if (null != scanTimer) {
            scanTimer.cancel();
            scanTimer = null;
            scanTimerTask = null;
            progress = 0;
            itemIndex = 0;
            mTvProcess.setText("0%");
            mTvTotalPercent.setText("0%");

        }
    }

    public static void launch(Activity context) {
        Intent intent = new Intent(context, HomeCarCheckActivity.class);
        context.startActivity(intent);
    }

    /**
     * 开始体检进行的动画
     */
    private void startScanAnimation() {
        // The scan image eases in and out on each turn, while the process image below turns at
        // constant speed. Both take the set's 2500 ms duration and repeat until the set is
        // cancelled.
        ObjectAnimator obj = ObjectAnimator.ofFloat(mIvScan, "rotation", 0f, 360f);
        obj.setRepeatCount(ValueAnimator.INFINITE);
        obj.setRepeatMode(ValueAnimator.RESTART);
        obj.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator obj2 = ObjectAnimator.ofFloat(mIvProcess, "rotation", 0f, 360f);
        obj2.setRepeatCount(ValueAnimator.INFINITE);
        obj2.setRepeatMode(ValueAnimator.RESTART);
        obj2.setInterpolator(new LinearInterpolator());
        scanAnimator = new AnimatorSet();
        scanAnimator.playTogether(obj, obj2);
        scanAnimator.setDuration(2500);
        scanAnimator.start();
    }

    /**
     * 停止体检的动画
     */
    private void stopScanAnimation() {
        // scanAnimator stays null until the first scan starts, so a reset or destroy before then
        // skips the cancel.
        if (null != scanAnimator) {
            scanAnimator.cancel();
        }
    }

    @Override
    protected void onDestroy() {

        // Stops ticks and animations that would otherwise keep running for this activity after it
        // is destroyed.
        stopScanAnimation();
        mDiffuseView.stop();
        if (null != scanTimer) {
            scanTimer.cancel();
            scanTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showCarHealth(CarHealthBean data) {
        // Null data is ignored and any earlier detectionItems are kept. A non-null result replaces
        // the list even while a scan is running.
        if (null != data) {
            detectionItems = buildDetectionItems(data);
            if (null != detectionItems && detectionItems.size() > 0 && pendingStart) {
                // the start was requested before the data arrived; the view is now in checking state
                pendingStart = false;
                checking = true;
                showCheckingView();
            }
        }
    }

    /**
     * Turns each proportion string into a running total. For example, proportions "30", "50" and
     * "20" give 30, 80 and 100, the percent at which each item's scan ends. Integer.parseInt
     * throws NumberFormatException on a proportion that is not numeric.
     */
    private ArrayList<DetectionItemsWraperBean> buildDetectionItems(CarHealthBean diag) {
        ArrayList<DetectionItemsWraperBean> details = new ArrayList<>();
        int accu = 0;
        for (CarHealthBean.DetectionItemsBean db : diag.detection_items) {
            accu = accu + Integer.parseInt(db.proportion);
            details.add(new DetectionItemsWraperBean(db.system, accu, db.fault_msg));
        }
        return details;
    }
}
