/*
 * Shows one traffic purchase order. The screen is opened with an order number in its intent, asks
 * the presenter to load that order, and fills its text views when a result comes back through
 * showDetail. start writes the "orderSn" extra that initView reads, so both must use the same key.
 * initView sets up the toolbar and the back menu before it issues the load.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.commonutils.TimeUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.MyTrafficOrderDetailBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.TrafficOrderDetailContract;
import com.fendatix.tspmobile.ui.mine.model.MyTrafficOrderDetailRemote;
import com.fendatix.tspmobile.ui.mine.presenter.MyTrafficOrderDetailPresenter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class TrafficPurchaseDetailActivity extends DABaseActivity<MyTrafficOrderDetailPresenter, MyTrafficOrderDetailRemote> implements TrafficOrderDetailContract.View2 {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.ll_order_detail)
    LinearLayout mLlOrderDetail;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_traffic_value)
    TextView mTvTrafficValue;
    @Bind(R.id.tv_traffic_pay_Des)
    TextView mTvTrafficPayDes;
    @Bind(R.id.tv_traffic_pay_value)
    TextView mTvTrafficPayValue;
    @Bind(R.id.tv_traffic_pay_way)
    TextView mTvTrafficPayWay;
    @Bind(R.id.tv_traffic_pay_simcode)
    TextView mTvTrafficPaySimcode;
    @Bind(R.id.tv_traffic_pay_car)
    TextView mTvTrafficPayCar;
    @Bind(R.id.tv_traffic_pay_time)
    TextView mTvTrafficPayTime;
    @Bind(R.id.tv_traffic_pay_orderSn)
    TextView mTvTrafficPayOrderSn;
    @Bind(R.id.tv_traffic_pay_tradeCode)
    TextView mTvTrafficPayTradeCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traffic_purchase_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));
        mToolbarTitle.setText(R.string.purchase_detail);
        // The back menu is inflated into the ActionMenuView's own menu, and its clicks are routed
        // to handleMenuClick.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(item -> handleMenuClick(item));
        // A missing extra gives a null orderSn, which is put into the request map unchanged.
        String orderSn = getIntent().getStringExtra("orderSn");
        mPresenter.load(buildDetailParams(AppConstants.currentValueAlt, orderSn));
    }

    /**
     * Consumes every menu click by returning true. Only the back item finishes the activity; other
     * ids do nothing.
     */
    boolean handleMenuClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    /**
     * Builds the request body for the detail load: the order number goes under "orderSn" and the
     * vinCode argument, here AppConstants.currentValueAlt, goes under "userCode".
     */
    private Map<String, Object> buildDetailParams(String vinCode, String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        params.put("userCode", vinCode);
        return params;
    }

    /**
     * This is the entry point used by the record list; the order number travels as the "orderSn"
     * extra.
     */
    public static void start(Activity activity, String orderSn) {
        Intent intent = new Intent(activity, TrafficPurchaseDetailActivity.class);
        intent.putExtra("orderSn", orderSn);
        activity.startActivity(intent);
    }

    public Map buildPageParams(String vinCode, String orderSn, int pageNumber) {
        Map params = new HashMap<>();
        params.put("VINCode", orderSn);
        params.put("userCode", vinCode);
        params.put("pageNumber", pageNumber);
        return params;
    }

    @Override
    public void showDetail(MyTrafficOrderDetailBean detail) {
        if (detail != null) {
            showOrderDetail(detail);
        }
    }

    private void showOrderDetail(MyTrafficOrderDetailBean detail) {
        mLlOrderDetail.setVisibility(View.VISIBLE);

        mTvTrafficValue.setText(detail.flowAmmount);
        mTvTrafficPayDes.setText(detail.productDesc);
        // The amount is shown with a trailing currency character, so ammount "30" gives "30元".
        mTvTrafficPayValue.setText(detail.ammount + "元");
        // A payType of "0" selects the alipay string. Any other value, including null, selects the
        // wechat string, because "0".equals(null) is false.
        mTvTrafficPayWay.setText(getString("0".equals(detail.payType) ? R.string.alipay : R.string.wechat));
        mTvTrafficPaySimcode.setText(detail.simCode);
        mTvTrafficPayCar.setText(detail.vinCode);
        // orderTime is parsed as a long before formatting, so a null or non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        mTvTrafficPayTime.setText(TimeUtil.getStringByFormat(Long.parseLong(detail.orderTime),TimeUtil.dateFormatYMDHMS));
        mTvTrafficPayOrderSn.setText(detail.orderSN);
        mTvTrafficPayTradeCode.setText(detail.tradeNo);
    }


}
