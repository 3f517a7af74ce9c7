package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.FeedbackContract;

import java.util.Map;

/**
 * Implements FeedbackContract. It updates the finger/gesture flag and checks the login password
 * through mModel and reports each outcome to mView.
 */
public class AccountPresenter extends FeedbackContract.FeedbackPresenter {

    @Override
    public void updateFingerControl(Map<String, Object> params) {
        // The reply string goes to the view unchanged. A failed update is only toasted and
        // logged, and the view gets no callback.
        mRxManage.add(mModel.requestUpdateFlag(params).subscribe(new LoadingSubscriber<String>(mContext, false) {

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

            @Override
            protected void handleMessage(String message) {
                ToastUitl.showShort(message);
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void checkPassword(Map<String, Object> params) {
        mRxManage.add(mModel.requestCheckPassword(params).subscribe(new LoadingSubscriber<String>(mContext, false) {

            @Override
            protected void handleData(String msg) {
                showResult(msg);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void showResult(String msg) {
                mView.showFeedbackError(msg);
            }

            // Unlike the update, a failed check reaches the view through showErrorTip, so the
            // screen can react to it.
            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void runAction(Map<String, Object> params) {
        updateFingerControl(params);
    }

    @Override
    public void verifyPassword(Map<String, Object> params) {
        checkPassword(params);
    }
}
