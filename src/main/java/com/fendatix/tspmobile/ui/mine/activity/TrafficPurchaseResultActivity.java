/*
 * Shows the outcome of a traffic purchase: the launcher passes a boolean extra, and initView uses
 * it to pick the status icon, the message and whether the retry button appears. Leaving through
 * the toolbar's complete item or the back key first finishes MyTrafficPurchaseActivity and
 * TrafficPurchaseConfirmActivity when either is tracked by AppManager. That keeps the user from
 * returning into the purchase flow. Retry instead opens MyTrafficPurchaseActivity again and closes
 * this screen.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseapp.AppManager;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: -- 购买后结果界面
 */
public class TrafficPurchaseResultActivity extends DABaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.iv_pay_status)
    ImageView mIvPayStatus;
    @Bind(R.id.tv_pay_des)
    TextView mTvPayDes;
    @Bind(R.id.bt_pay_retry)
    Button mBtPayRetry;
    /**
     * Set once in initView from the intent extra; true hides the retry button.
     */
    private boolean paySuccess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traffic_purchase_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.purchase_record);
        mToolbar.inflateMenu(R.menu.message_tool_bar);
        mToolbar.setOnMenuItemClickListener(this::handleMenuItem);
        // Retitles the first item of the inflated menu; clicks are routed to handleMenuItem, which
        // acts only on the menu_readAll id.
        MenuItem nav = mToolbar.getMenu().getItem(0);
        nav.setTitle(R.string.complete);

        // A missing extra reads as false, so the screen defaults to the failure state with retry
        // shown.
        paySuccess = getIntent().getBooleanExtra("paySuccess", false);
        mIvPayStatus.setImageResource(paySuccess ? R.mipmap.icon_purchase_success : R.mipmap.icon_purchase_failure);
        mTvPayDes.setText(paySuccess ? R.string.traffic_purchase_success : R.string.traffic_purchase_failure);
        mBtPayRetry.setVisibility(paySuccess ? View.GONE : View.VISIBLE);

        initRetryListener();
    }

    /**
     * 菜单监听
     */
    boolean handleMenuItem(MenuItem item) {
        // Returns true for every item, so each click counts as consumed even when its id is not
        // menu_readAll.
        switch (item.getItemId()) {
            case R.id.menu_readAll:
                // Both activities are finished whenever at least one of them is present, the same
                // cleanup onBackPressed performs.
                if (AppManager.getAppManager().getActivity(MyTrafficPurchaseActivity.class) != null ||
                        AppManager.getAppManager().getActivity(TrafficPurchaseConfirmActivity.class) != null) {
                    AppManager.getAppManager().finishActivity(MyTrafficPurchaseActivity.class);
                    AppManager.getAppManager().finishActivity(TrafficPurchaseConfirmActivity.class);
                }
                finish();
                break;

        }
        return true;
    }

    /**
     * Writes the same paySuccess key that initView reads back.
     */
    public static void start(Activity activity, boolean paySuccess) {
        Intent intent = new Intent(activity, TrafficPurchaseResultActivity.class);
        intent.putExtra("paySuccess", paySuccess);
        activity.startActivity(intent);
    }
    /**
     * Packs the three arguments into a map under the keys VINCode, userCode and pageNumber;
     * pageNumber is boxed to an Integer.
     */
    public Map buildParams(String userCode, String VINCode, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("VINCode",VINCode);
        map.put("userCode", userCode);
        map.put("pageNumber", pageNumber);
        return map;
    }

    private void initRetryListener() { //重新购买
        mBtPayRetry.setOnClickListener(this::onRetryClick);
    }

    void onRetryClick(View view) {
        // Only acts when ClickUtils.isFastClick returns false, so taps it flags are ignored;
        // finishing afterwards removes this result screen so back from the reopened list does not
        // land here.
        if (!ClickUtils.isFastClick(view)) {
            MyTrafficPurchaseActivity.launch(this);
            finish();

        }
    }

    @Override
    public void onBackPressed() { //监听返回键
        // Runs the same cleanup as the complete menu item before the default back handling
        // finishes this activity.
        if (AppManager.getAppManager().getActivity(MyTrafficPurchaseActivity.class) != null ||
                AppManager.getAppManager().getActivity(TrafficPurchaseConfirmActivity.class) != null) {
            AppManager.getAppManager().finishActivity(MyTrafficPurchaseActivity.class);
            AppManager.getAppManager().finishActivity(TrafficPurchaseConfirmActivity.class);
        }
        super.onBackPressed();
    }
}
