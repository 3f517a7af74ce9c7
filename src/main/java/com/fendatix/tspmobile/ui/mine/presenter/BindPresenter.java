/*
 * Sends logout and password-check requests through mModel and forwards each reply string to mView,
 * with one view method per request. Each call subscribes a LoadingSubscriber and registers the
 * subscription with mRxManage. handleData hands the reply to a local showResult helper, and
 * handleMessage receives the failure text. The two methods share no state and can be called in any
 * order.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.UserOperateContract;

import java.util.Map;

/**
 * Implements UserOperateContract. It logs out and checks the login password.
 */
public class BindPresenter extends UserOperateContract.UserOperatePresenter {
    @Override
    public void logout(Map<String, Object> params) {
        // The reply string is passed unchanged to showAuthorizeResult.
        mRxManage.add(mModel.requestLogout(params).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void showResult(String msg) {
                mView.showAuthorizeResult(msg);
            }

            // Logout failures are only logged, and the view is not notified.
            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void verifyPassword(Map<String, Object> params) {
        // A successful check reaches the view through showOperateResult and a failed one through
        // showErrorTip, so the screen gets a callback either way.
        mRxManage.add(mModel.requestVerifyPassword(params).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void showResult(String msg) {
                mView.showOperateResult(msg);
            }

            // Check failures also go to the view through showErrorTip.
            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));

    }
}
