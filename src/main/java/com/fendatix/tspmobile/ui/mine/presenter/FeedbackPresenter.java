/*
 * Submits a service request through mModel and reports the reply string to mView through
 * showFeedbackResult.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.ServiceRequestContract;

import java.util.Map;

public class FeedbackPresenter extends ServiceRequestContract.ServiceRequestPresenter {

    @Override
    public void submitServiceRequest(Map<String, Object> params) {
        // Each call registers a new subscription with mRxManage.
        mRxManage.add(mModel.requestServiceRequest(params).subscribe(new LoadingSubscriber<String>(mContext, false) {

            @Override
            protected void handleData(String msg) {
                showResult(msg);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void showResult(String msg) {
                mView.showFeedbackResult(msg);
            }

            // A failure is only toasted. It is neither logged nor passed to the view, so the
            // screen receives no callback when submission fails.
            @Override
            protected void handleMessage(String message) {
                ToastUitl.showShort(message);
            }
        }));
    }
}
