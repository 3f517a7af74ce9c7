/*
 * Drives the traffic-order payment flow through three independent requests: loading the
 * confirmation data, starting payment and querying the payment state. Each method passes its
 * params to the matching model call and forwards the resulting bean to its own view method. The
 * presenter keeps no state between them, so the caller decides their order.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.bean.TrafficOrderConfirmBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayStateBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.TrafficOrderPayContract;

import java.util.Map;

public class TrafficOrderPresenter extends TrafficOrderPayContract.Presenter {
    @Override
    public void loadConfirm(Map<String, Object> params) {
        // true is passed to LoadingSubscriber here and in pay, while queryPayState passes false.
        // None of the three calls the view's showLoading.
        mRxManage.add(((TrafficOrderPayContract.Model) mModel).fetchConfirm(params).subscribe(new LoadingSubscriber<TrafficOrderConfirmBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(TrafficOrderConfirmBean confirmBean) {
                mView.showConfirm(confirmBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                // A confirmation failure is only logged; the view is not told.
                LogUtils.loge(errorMsg);
            }
        }));
    }

    @Override
    public void pay(Map<String, Object> params) {
        mRxManage.add(((TrafficOrderPayContract.Model) mModel).fetchPay(params).subscribe(new LoadingSubscriber<TrafficOrderPayBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(TrafficOrderPayBean payBean) {
                mView.showPay(payBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                // As with loadConfirm, a failed payment request only reaches the log.
                LogUtils.loge(errorMsg);
            }
        }));
    }

    @Override
    public void queryPayState(Map<String, Object> params) {
        mRxManage.add(((TrafficOrderPayContract.Model) mModel).fetchPayState(params).subscribe(new LoadingSubscriber<TrafficOrderPayStateBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(TrafficOrderPayStateBean payStateBean) {
                mView.showPayState(payStateBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                // Only this method reports failure to the view, and it does so with an empty tip;
                // the message itself goes to the log.
                mView.showErrorTip("");
                LogUtils.loge(errorMsg);
            }
        }));
    }
}
