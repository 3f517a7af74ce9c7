/*
 * Requests the traffic-order list with the caller's params and shows the view's loading state
 * while the request runs. The result goes to showTrafficOrders once loading stops.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.bean.MyTrafficOrderListBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.TrafficOrderListContract;

import java.util.Map;

public class MyTrafficOrderListPresenter extends TrafficOrderListContract.TrafficOrderListPresenter {
    @Override
    public void loadTrafficOrders(final Map<String, Object> params) {
        mRxManage.add(((TrafficOrderListContract.TrafficOrderListModel) mModel).requestTrafficOrders(params).subscribe(new LoadingSubscriber<MyTrafficOrderListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // showLoading runs in the subscriber's onStart, after LoadingSubscriber's own
                // start step and before any result arrives.
                mView.showLoading("");
            }

            @Override
            protected void handleData(MyTrafficOrderListBean myTrafficOrderListBean) {
                mView.stopLoading();
                mView.showTrafficOrders(myTrafficOrderListBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                // The error text is logged rather than shown: the view's tip receives an empty
                // string.
                mView.showErrorTip("");
                LogUtils.loge(errorMsg);
            }
        }));
    }
}
