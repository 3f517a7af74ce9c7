package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.FeedbackContract;

import java.util.Map;

/**
 * Implements FeedbackContract. It sends feedback and suggestions through mModel and reports each
 * outcome to mView.
 */
public class AccountPresenter extends FeedbackContract.FeedbackPresenter {

    @Override
    public void submitFeedback(Map<String, Object> params) {
        // The reply string goes to the view unchanged. A failed feedback request is only toasted
        // and logged, and the view gets no callback.
        mRxManage.add(mModel.postFeedback(params).subscribe(new LoadingSubscriber<String>(mContext, false) {

            @Override
            protected void handleData(String msg) {
                showResult(msg);
            }

            @Override
            public void showDialog() {
                super.showDialog();
            }

            protected void showResult(String msg) {
                mView.showFeedbackResult(msg);
            }

            @Override
            protected void handleMessage(String message) {
                ToastUitl.showShort(message);
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void submitSuggestion(Map<String, Object> params) {
        mRxManage.add(mModel.postSuggestion(params).subscribe(new LoadingSubscriber<String>(mContext, false) {

            @Override
            protected void handleData(String msg) {
                showResult(msg);
            }

            @Override
            public void showDialog() {
                super.showDialog();
            }

            protected void showResult(String msg) {
                mView.showSuggestionResult(msg);
            }

            // Unlike feedback, a failed suggestion reaches the view through showErrorTip, so the
            // screen can react to it.
            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));
    }
}
