/*
 * Shows the traffic packages a user can buy for a vehicle, lets them pick one and asks for an
 * order for it. initView sets up the toolbar, fills a RecyclerView with three placeholder packages
 * and asks the presenter for the real ones. renderPackages then swaps in the received list,
 * preselects its first entry and keeps the whole response for its simCode. Item clicks and
 * renderPackages both write selectedFlowCode, which onPayClick sends in the order request.
 * showOrderId opens the confirmation screen once an order number comes back, and the loading and
 * error callbacks switch between the scroll content and the LoadingTip.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.NetWorkUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonwidget.LoadingTip;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.TrafficOrderIdBean;
import com.fendatix.tspmobile.bean.TrafficPackageBean;
import com.fendatix.tspmobile.bean.TrafficPackageBean.PackagesBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.TrafficPackageContract;
import com.fendatix.tspmobile.ui.mine.model.TrafficPackageRemote;
import com.fendatix.tspmobile.ui.mine.presenter.TrafficPackagePresenter;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 我的流量购买
 */

public class MyTrafficPurchaseActivity extends DABaseActivity<TrafficPackagePresenter, TrafficPackageRemote> implements TrafficPackageContract.View2 {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_traffic_remain_des)
    TextView mTvTrafficRemainDes;
    @Bind(R.id.tv_traffic_valid_des)
    TextView mTvTrafficValidDes;
    @Bind(R.id.tv_traffic_remain_value)
    TextView mTvTrafficRemainValue;
    @Bind(R.id.bt_pay_now)
    Button mBtPayNow;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @Bind(R.id.scrollview_content)
    ScrollView mScrollviewContent;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;

    /**
     * Flow code of the package currently selected. It stays null until an item is clicked or a
     * non-empty package list is rendered, and it is sent as flowCode when paying.
     */
    String selectedFlowCode;
    private BaseRecyclerAdapter<PackagesBean> packageAdapter;
    /**
     * The last non-null package response. onPayClick does nothing while this is null, and its
     * simCode goes into the order.
     */
    private TrafficPackageBean trafficPackage;


    @Override
    public void showLoading(String tip) {

    }

    /**
     * Shows the content and marks the tip as finished; showErrorTip does the opposite and hides
     * the content.
     */
    @Override
    public void stopLoading() {
        mScrollviewContent.setVisibility(View.VISIBLE);
        mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // When the network is connected the tip is set to finish rather than error, so only an
        // offline failure shows the error state. The message is set in both cases.
        mLoadedTip.setLoadingTip(NetWorkUtils.isNetConnected(BaseApplication.getAppContext()) ? LoadingTip.LoadStatus.finish : LoadingTip.LoadStatus.error);
        mLoadedTip.setTips(msg);
        mScrollviewContent.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_traffic_purchase;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();

        mToolbarTitle.setText(R.string.my_traffic);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));

        mToolbarRightText.setTextColor(ContextCompat.getColor(this, R.color.white));
        mToolbarRightText.setText(getString(R.string.purchase_record));
        mToolbarRightText.setVisibility(View.VISIBLE);
        mToolbarRightText.setOnClickListener(v -> onRecordClick(v));

        //获取并显示剩余多少流量
        String remainDataFlow = getIntent().getStringExtra("remain_data_flow");
        // launch adds no extra, so the value is null on that path and an empty string shows until
        // renderPackages sets residualFlow.
        mTvTrafficRemainValue.setText(StringUtil.isEmpty(remainDataFlow) ? "" : remainDataFlow);

        //bind recyclerview and adapter
        List<PackagesBean> packages = buildPlaceholderPackages();
        packageAdapter = new BaseRecyclerAdapter<PackagesBean>(packages, R.layout.recyclerview_item_traffic_package, this) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, PackagesBean model, int position) {
                bindItem(holder, model, position);
            }

            protected void bindItem(SmartViewHolder holder, PackagesBean bean, int position) {
                holder.setText(R.id.tv_traffic_amount, bean.flowName);
                holder.setText(R.id.tv_traffic_pay_value, bean.flowPrice + "元");
                // An empty flowPrice, as in the placeholders, would still render the 元 suffix on
                // its own, so the price view is hidden instead.
                holder.setVisible(R.id.tv_traffic_pay_value, !StringUtil.isEmpty(bean.flowPrice));
                // Selection is stored on the bean, so a recycled row gets the right background
                // each time it is rebound.
                holder.getView(R.id.ll_traffic_package).setBackground(ContextCompat.getDrawable(MyTrafficPurchaseActivity.this, bean.isSelected ? R.drawable.view_green_stike_larger_corner_select : R.drawable.view_green_stike_larger_corner));
                // The position is captured when the row is bound; selectPackage uses it as the
                // list index.
                holder.getView(R.id.ll_traffic_package).setOnClickListener(v -> onItemClick(bean, position, v));
            }

            private void onItemClick(PackagesBean bean, int position, View v) {
                if (!ClickUtils.isFastClick(v)) {
                    selectedFlowCode = bean.flowCode;
                    mBtPayNow.setBackground(ContextCompat.getDrawable(AppApplication.getAppContext(), R.drawable.view_green_bg_corner));
                    selectPackage(position);
                    // Rebinds every row so that the row selected before also loses its highlighted
                    // background.
                    notifyDataSetChanged();
                }
            }
        };

        packageAdapter.setOpenAnimationEnable(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(packageAdapter);

        bindPayButton();

        // Sends userCode, plus VINCode when AppConstants.cachedString is non-empty. Until package
        // data is rendered, the list keeps its placeholders and paying does nothing.
        mPresenter.loadPackage(buildTrafficParams(AppConstants.currentValueAlt, AppConstants.cachedString));//加载数据（车辆流量套餐数据）
    }

    //menuItem的切换事件
    boolean handleMenuItem(MenuItem item) {
        // Only the back item finishes the screen, but every item is reported as handled because
        // the method returns true.
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    void onRecordClick(View v) {
        if (!ClickUtils.isFastClick(v)) {
            TrafficPurchaseRecordActivity.start(this);
        }
    }

    //将所有的都置为未选，然后再为selectedPackage设置为选中
    private void selectPackage(int selectPackage) {
        // Leaves exactly one row selected. For three packages and position 1, the flags become
        // false, true, false; a position out of range clears all of them.
        for (int i = 0; i < packageAdapter.getAll().size(); i++) {
            packageAdapter.get(i).isSelected = selectPackage == i;
        }
    }

    //构建套餐查询参数
    private Map<String, Object> buildTrafficParams(String currentValueAlt, String VINCode) {
        Map<String, Object> params = new HashMap<>();
        // VINCode is left out entirely when it is empty, while userCode is always put, even when
        // it is null.
        if (!StringUtil.isEmpty(VINCode)) {
            params.put("VINCode", VINCode);
        }
        params.put("userCode", currentValueAlt);
        return params;
    }

    private List<PackagesBean> buildPlaceholderPackages() {
        List<PackagesBean> packageBeans = new ArrayList<>();
        PackagesBean bean = new PackagesBean("", "", "100M", "", "", "", false);
        packageBeans.add(bean);
        bean = new PackagesBean("", "", "200M", "", "", "", false);
        packageBeans.add(bean);
        bean = new PackagesBean("", "", "300M", "", "", "", false);
        packageBeans.add(bean);
        return packageBeans;
    }

    private void bindPayButton() {
        mBtPayNow.setOnClickListener(v -> onPayClick(v));
    }

    void onPayClick(View v) {
        // Stops a payment before any package response has been rendered, because the order needs
        // trafficPackage.simCode.
        if (trafficPackage == null) {
            return;
        }
        if (!ClickUtils.isFastClick(v)) {
            // The order is built from selectedFlowCode, the logged-in member's user_id and the
            // rendered response's simCode. getMemberInfo() and mLoginResultBean must not be null
            // here, or this line throws.
            mPresenter.createOrder(buildOrderParams(AppConstants.currentValueAlt, selectedFlowCode, AppApplication.getInstance().getMemberInfo().mLoginResultBean.user_id, trafficPackage.simCode, AppConstants.cachedString));
        }
    }

    private Map<String, Object> buildOrderParams(String userCode, String packageCode, String userId, String simCode, String VINCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("flowCode", packageCode);

        params.put("userId", userId);
        params.put("simCode", simCode);
        // Unlike buildTrafficParams, this puts VINCode even when it is empty or null.
        params.put("VINCode", VINCode);
        return params;
    }

    public static void launchWithRemainData(Activity activity, String remainDataFlow) {
        Intent intent = new Intent(activity, MyTrafficPurchaseActivity.class);
        // This key must match the one initView reads.
        intent.putExtra("remain_data_flow", remainDataFlow);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MyTrafficPurchaseActivity.class));
    }

    @Override
    public void showPackage(TrafficPackageBean packager) {
        renderPackages(packager);
    }

    @Override
    public void showOrderId(TrafficOrderIdBean packager) {
        // Only a non-empty orderSn opens the confirmation screen; any other response is dropped
        // without feedback.
        if (packager == null || StringUtil.isEmpty(packager.orderSn))
            return;
        TrafficPurchaseConfirmActivity.start(this, packager.orderSn);
    }

    private void renderPackages(TrafficPackageBean packager) {
        if (packager != null) {
            trafficPackage = packager;
            mTvTrafficRemainValue.setText(StringUtil.isEmpty(packager.residualFlow) ? "" : packager.residualFlow);
            mTvTrafficValidDes.setText(packager.packagesDesc);

            // A missing or empty list returns before the adapter is touched, so the placeholders
            // stay on screen and selectedFlowCode keeps its earlier value.
            if (packager.packages == null || packager.packages.size() == 0)
                return;

            // Preselects the first package and its flow code so that paying works without a click.
            // The pay button background is not changed here.
            packager.packages.get(0).isSelected = true;

            selectedFlowCode = packager.packages.get(0).flowCode;

            packageAdapter.replaceAll(packager.packages);
        } else {
            // On a null response trafficPackage keeps its earlier value, so a payment can still
            // use a previous response.
            LogUtils.logd("data is empty");
            mLoadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        }
    }
}
