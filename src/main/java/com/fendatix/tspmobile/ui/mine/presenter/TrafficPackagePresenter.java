/*
 * Loads the traffic packages on offer and creates an order for a chosen package, each through its
 * own model call. Package loading switches the view's loading state on and off and reports errors
 * to the view. Order creation only forwards the returned order-id bean to showOrderId.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.bean.TrafficOrderIdBean;
import com.fendatix.tspmobile.bean.TrafficPackageBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.TrafficPackageContract;

import java.util.Map;

public class TrafficPackagePresenter extends TrafficPackageContract.Presenter {
    @Override
    public void loadPackage(Map<String, Object> params) {
        // true is passed to LoadingSubscriber, and the view's showLoading is also called from
        // onStart, so both start steps run before the request.
        mRxManage.add(((TrafficPackageContract.Model) mModel).fetchPackage(params).subscribe(new LoadingSubscriber<TrafficPackageBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("");
            }

            @Override
            protected void handleData(TrafficPackageBean packageBean) {
                mView.stopLoading();
                mView.showPackage(packageBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                LogUtils.loge(errorMsg);
                mView.showErrorTip(errorMsg);
            }
        }));
    }

    @Override
    public void createOrder(Map<String, Object> params) {
        // false is passed here and no view loading call is made. A failure is only logged, so in
        // that case the view gets no callback at all.
        mRxManage.add(((TrafficPackageContract.Model) mModel).fetchOrderId(params).subscribe(new LoadingSubscriber<TrafficOrderIdBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(TrafficOrderIdBean orderIdBean) {
                mView.showOrderId(orderIdBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                LogUtils.loge(errorMsg);
            }
        }));
    }
}
