/*
 * Shows the confirmation page for a data-traffic order, lets the user pick a payment method,
 * starts the payment and then polls for the outcome. initView reads the order number from the
 * intent and asks the presenter for order details, and showConfirm fills the labels and the
 * payment list. Tapping the button sends a pay request, and showPay opens the payment screen. A
 * result code of 3 from that screen starts a three-second poll whose replies land in payState
 * through showPayState. A paid state ends the poll at once; otherwise onRefreshFinished judges the
 * last reply after three seconds.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.commonutils.AlertDialogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.TrafficOrderConfirmBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayStateBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.fendatix.tspmobile.ui.mine.contract.TrafficOrderPayContract.View2;
import com.fendatix.tspmobile.ui.mine.model.TrafficOrderRemote;
import com.fendatix.tspmobile.ui.mine.presenter.TrafficOrderPresenter;
import com.fendatix.tspmobile.ui.pay.PayActivity;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;

public class TrafficPurchaseConfirmActivity extends DABaseActivity<TrafficOrderPresenter, TrafficOrderRemote> implements View2 {
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.iv_detail)
    ImageView mIvDetail;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_traffic_value)
    TextView mTvTrafficValue;
    @Bind(R.id.tv_traffic_pay_value)
    TextView mTvTrafficPayValue;
    @Bind(R.id.bt_purchase_confirm)
    Button mBtPurchaseConfirm;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.tv_valide_des)
    TextView mTvValideDes;
    /**
     * 支付方式列表适配器
     */
    private BaseRecyclerAdapter<TrafficOrderConfirmBean.OrderPayTypeBean> payTypeAdapter;
    /**
     * Order number from the start intent; it is sent with the confirm, pay and poll requests.
     */
    private String orderSn;
    /**
     * Current poll subscription, removed from mRxManager once a paid state arrives.
     */
    private Subscription pollSubscription;
    /**
     * Latest pay state from the presenter. It is cleared before each poll run and stays null until
     * the first poll reply, and checkPayState treats null as a network error.
     */
    private TrafficOrderPayStateBean payState;
    /**
     * Pay type sent with the last pay request, kept so the reply can be routed to the matching
     * payment screen.
     */
    private String requestedPayType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traffic_purchase_confirm;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.a(this).p(R.id.toolbar).f();
        mToolbarTitle.setText(R.string.pay_confirm);
        mToolbar.setBackground(getResources().getDrawable(R.mipmap.pic_bar_navi));

        // Inflates the back menu into the toolbar's menu view; handleToolbarItem closes the page
        // when its back item is tapped.
        getMenuInflater().inflate(R.menu.back_tool_bar, mActionMenuView.getMenu());
        mActionMenuView.setOnMenuItemClickListener(this::handleToolbarItem);

        mIvDetail.setImageResource(R.mipmap.icon_explain);
        mIvDetail.setVisibility(View.VISIBLE);
        mIvDetail.setOnClickListener(this::onDetailClick);

        payTypeAdapter = new BaseRecyclerAdapter<TrafficOrderConfirmBean.OrderPayTypeBean>(this, R.layout.item_for_account_alipay_layout) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TrafficOrderConfirmBean.OrderPayTypeBean model, int position) {
                bindPayTypeItem(holder, model, position);
            }

            // Each row shows the method's icon and name, plus a selected or unselected mark taken
            // from payCheck. The click handler captures the row's position at bind time.
            protected void bindPayTypeItem(SmartViewHolder holder, TrafficOrderConfirmBean.OrderPayTypeBean model, final int position) {
                holder.setImageResource(R.id.id_img_left, payTypeIcon(model.payType));
                holder.setText(R.id.tv_title, model.payTypeName);
                holder.setBackgroundRes(R.id.id_img_alipay_right, model.payCheck ? R.mipmap.icon_pay_selected : R.mipmap.icon_pay_unselected);
                holder.getView(R.id.id_card_view_aliPay).setOnClickListener(v -> onPayTypeClick(position, v));
            }

            // Fast repeated taps are ignored. Otherwise the tapped row becomes the only checked
            // one, and the whole list redraws so the old mark clears.
            final void onPayTypeClick(int position, View v) {
                if (!ClickUtils.isFastDoubleClick(v)) {
                    selectPayType(position);
                    notifyDataSetChanged();
                }
            }
        };
        payTypeAdapter.setOpenAnimationEnable(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(payTypeAdapter);
        bindClickListeners();
        // The extra key must match the one written by start. A missing extra leaves orderSn null,
        // and that null goes into every request map.
        orderSn = getIntent().getStringExtra("orderSn");
        mPresenter.loadConfirm(buildOrderParams(AppConstants.currentValueAlt, orderSn));
    }

    /**
     * Returns true for every item, so each click counts as handled even when it is not the back
     * item.
     */
    boolean handleToolbarItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.left_back_btn:
                finish();
                break;
        }
        return true;
    }

    /**
     * Ignores fast double taps before showing the purchase notice dialog.
     */
    void onDetailClick(View view) {
        if (!ClickUtils.isFastDoubleClick(view)) {
            showPurchaseNotice();
        }
    }

    /**
     * Maps the server's pay type code to an icon: "0" gives the Alipay icon and "1" the WeChat
     * icon. Any other code gives 0, which is not a valid resource id.
     */
    private int payTypeIcon(String payType) {
        int iconId = 0;
        switch (payType) {
            case "0": {
                iconId = R.mipmap.icon_zhifubao;
                break;
            }
            case "1": {
                iconId = R.mipmap.icon_pay_weixin;
                break;
            }
            default:
                break;
        }
        return iconId;
    }

    /**
     * Sets payCheck so that only the given index is checked; for a two-row list and position 1 the
     * flags become false, true.
     */
    private void selectPayType(int position) {
        for (int i = 0; i < payTypeAdapter.getAll().size(); i++) {
            payTypeAdapter.get(i).payCheck = position == i;
        }
    }

    private Map<String, Object> buildOrderParams(String userCode, String orderSn) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userCode", userCode);
        params.put("orderSn", orderSn);
        return params;
    }

    /**
     * Returns the pay type of the first checked row, or an empty string when none is checked,
     * which makes onPayClick do nothing.
     */
    private String getSelectedPayType() {
        for (int i = 0; i < payTypeAdapter.getAll().size(); i++) {
            if (payTypeAdapter.get(i).payCheck) {
                return payTypeAdapter.get(i).payType;
            }
        }
        return "";
    }

    private void bindClickListeners() {
        mBtPurchaseConfirm.setOnClickListener(this::onPayClick);
    }

    void onPayClick(View view) {
        if (!ClickUtils.isFastDoubleClick(view)) {
            String payType = getSelectedPayType();
            if (StringUtil.isEmpty(payType))
                return;
            // Stored before the request so showPay can pick the payment screen for the reply.
            requestedPayType = payType;
            mPresenter.pay(buildPayParams(orderSn, payType, AppConstants.currentValueAlt));
        }
    }

    /**
     * Opens this page for one order; the order number travels under the "orderSn" extra that
     * initView reads.
     */
    public static void start(Activity context, String orderSn) {
        Intent intent = new Intent(context, TrafficPurchaseConfirmActivity.class);
        intent.putExtra("orderSn", orderSn);
        context.startActivity(intent);
    }

    private Map<String, Object> buildPayParams(String orderSn, String payType, String userCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userCode", userCode);
        params.put("payType", payType);
        params.put("orderSn", orderSn);
        return params;
    }

    @Override
    public void showLoading(String string) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Every presenter error, whatever its text, shows the same network error dialog.
     */
    @Override
    public void showErrorTip(String error) {
        showNetworkErrorDialog();
    }

    @Override
    public void showConfirm(TrafficOrderConfirmBean bean) {
        // A null bean changes nothing. The purchase button is made visible only when the server
        // returned at least one payment method, even if the WeChat filter then empties the list.
        if (bean != null) {
            showOrderInfo(bean);
            if (bean.orderPayType != null && bean.orderPayType.size() > 0) {
                payTypeAdapter.replaceAll(filterPayTypes(bean.orderPayType));
                mBtPurchaseConfirm.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 根据当前设备是否支持微信支付筛选可选的支付方式
     */
    private List<TrafficOrderConfirmBean.OrderPayTypeBean> filterPayTypes(List<TrafficOrderConfirmBean.OrderPayTypeBean> payments) {
        // Entries keep their server order; with codes "0" and "1" and no WeChat support, the
        // result holds only the "0" entry.
        List<TrafficOrderConfirmBean.OrderPayTypeBean> filterList = new ArrayList<>();
        for (int i = 0; i < payments.size(); i++) {
            if ("1".equals(payments.get(i).payType)) {
                if (PayActivity.isWxPayAvailable(AppApplication.getAppContext())) {
                    filterList.add(payments.get(i));
                }
            } else {
                filterList.add(payments.get(i));
            }
        }
        return filterList;
    }

    private void showOrderInfo(TrafficOrderConfirmBean bean) {
        mTvTrafficValue.setText(bean.flowName);
        // The price gets a yuan sign in front, so a flowPrice of 30 reads "￥30".
        mTvTrafficPayValue.setText("￥" + bean.flowPrice);
        mTvValideDes.setText(bean.flowDesc);
    }

    @Override
    public void showPay(TrafficOrderPayBean bean) {
        // The branch follows the selection made when pay was tapped. Anything other than "0" is
        // treated as WeChat.
        // Alipay uses request code 2 and WeChat uses 1, and onActivityResult accepts both.
        if ("0".equals(requestedPayType)) {
            Log.e("test", bean.aliPayResult);
            startActivityForResult(PayActivity.createAlipayIntent(1, bean.aliPayResult), 2);
        } else {
            startActivityForResult(PayActivity.createWxPayIntent(2, bean.wxPayResult), 1);
        }
    }

    @Override
    public void showPayState(TrafficOrderPayStateBean bean) {
        // Every reply is stored so onRefreshFinished can judge the latest one. State "1" means
        // paid: it closes the progress dialog and stops the poll. It also drops pending
        // main-handler messages with code 0, which include the delayed refresh runnables, and then
        // opens the success result page.
        payState = bean;
        if ("1".equals(bean.payState)) {
            stopProgressDialog();
            mRxManager.remove(pollSubscription);
            AppApplication.getMainHandler().removeMessages(0);
            TrafficPurchaseResultActivity.start(this, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 3 with non-null data from either payment screen starts the check;
        // any other return leaves the page as it is.
        if ((requestCode == 1 || requestCode == 2)
                && data != null && resultCode == 3) {
            // Timeline after a payment returns: the progress dialog appears at 300 ms and the poll
            // queries every 500 ms. At 3000 ms the dialog closes and the last stored state is
            // judged.
            AppApplication.getMainHandler().postDelayed(this::showRefreshProgress, 300);

            // Cleared so a reply left from an earlier poll run cannot be read as the outcome of
            // this one.
            payState = null;
            startPollingPayState();
            AppApplication.getMainHandler().postDelayed(this::onRefreshFinished, 3000);
        }
    }


    final void showRefreshProgress() {
        startProgressDialog("刷新中", true);
    }

    final void onRefreshFinished() {
        stopProgressDialog();
        checkPayState();
    }

    /**
     * No reply within the window is reported as a network error. "0" shows the unknown-state
     * dialog and "2" opens the failure result page. Any other value, such as "1" already handled
     * by showPayState, adds nothing here.
     */
    private void checkPayState() {
        if (payState == null) {
            showNetworkErrorDialog();
            return;
        }
        if ("0".equals(payState.payState)) {
            showPayStateUnknownDialog();
        } else if ("2".equals(payState.payState)) {
            TrafficPurchaseResultActivity.start(this, false);
        }
    }

    private void showPayStateUnknownDialog() {
        AlertDialogUtils.showAlertDialogWithPositiveListner(TrafficPurchaseConfirmActivity.this,
                getString(R.string.tips), getString(R.string.payState_unkown), "确定", null, null, true);
    }

    private void startPollingPayState() {
        // Ticks come at 500, 1000, 1500, 2000 and 2500 ms before the three-second timer ends the
        // stream, so about five queries are sent, each from the main thread. Errors and completion
        // are ignored.
        pollSubscription = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io())
                .takeUntil(Observable.timer(3, TimeUnit.SECONDS)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.e("test", aLong + "");
                        // Each tick sends the same user code and order number; replies arrive
                        // through showPayState.
                        mPresenter.queryPayState(buildPollParams(AppConstants.currentValueAlt, orderSn));
                    }
                });
        // Registered with mRxManager so showPayState can remove it as soon as a paid state
        // arrives.
        mRxManager.add(pollSubscription);
    }

    private void showPurchaseNotice() {
        DialogHelper.showDialog(this, "流量购买说明", "流量充值由运营商提供服务，若支付成功后流量充值失败，我们将立即按您的支付方式进行自动退款（退款最晚两小时会到账）。",
                "#9094A2", "", "知道了", false, true,
                13, 0, "", "", true, true, null, null);
    }

    private Map<String, Object> buildPollParams(String userCode, String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", userCode);
        params.put("orderSn", orderSn);
        return params;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending main-handler messages with code 0, including the delayed progress and
        // refresh runnables, so they do not run against a destroyed page.
        AppApplication.getMainHandler().removeMessages(0);
    }

    private void showNetworkErrorDialog() {
        AlertDialogUtils.showAlertDialogWithPositiveListner(TrafficPurchaseConfirmActivity.this,
                getString(R.string.tips), getString(R.string.payState_WITH_NETERROR), "确定", null, null, true);
    }
}
