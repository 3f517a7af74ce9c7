/*
 * Loads the points record for the given params and passes it to showPointsRecord, with the view's
 * loading state on around the request. It follows the wallet presenter step for step.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.PointsBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.PointsContract;

import java.util.Map;

public class PointsPresenter extends PointsContract.PointsPresenter {
    @Override
    public void loadPointsRecord(Map<String, Object> params) {
        mRxManage.add(((PointsContract.PointsModel) mModel).requestPointsRecord(params).subscribe(new LoadingSubscriber<PointsBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("");
            }

            @Override
            protected void handleData(PointsBean walletBean) {
                // The parameter named walletBean holds the PointsBean. Because it is logged via
                // toString first, a null result throws before stopLoading runs.
                LogUtils.logi(walletBean.toString());
                mView.stopLoading();
                mView.showPointsRecord(walletBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {

                // Failures reach the log, a short toast and the view's error tip, all with the
                // same text.
                LogUtils.logd("message", errorMsg);
                ToastUitl.showShort(errorMsg);
                mView.showErrorTip(errorMsg);
            }
        }));
    }
}
