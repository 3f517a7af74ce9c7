/*
 * Sends a trace-status change through mModel and, on success, passes the reply string to mView
 * through showDestinationResult.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.NavigationContract;

import java.util.Map;

/**
 * Implements NavigationContract. It switches trip recording through mModel.
 */
public class InvoicePresenter extends NavigationContract.NavigationPresenter {

    @Override
    public void changeTraceStatus(Map<String, Object> params) {
        // The params are forwarded as given. The subscriber is created with true as its second
        // argument and registered with mRxManage, and each call starts a new request even while an
        // earlier one is still pending.
        mRxManage.add(mModel.requestTraceStatus(params).subscribe(new LoadingSubscriber<String>(mContext, true) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void showResult(String msg) {
                mView.showDestinationResult(msg);
            }

            // Only logged, so a failed switch produces no view callback.
            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
            }
        }));
    }
}
