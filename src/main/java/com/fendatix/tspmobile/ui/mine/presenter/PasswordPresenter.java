/*
 * Sends a logout request and a gesture-flag update through mModel and reports each reply string to
 * mView. Both follow one pattern. handleData passes the reply through a local showResult helper,
 * and handleMessage first shows the failure with showErrorTip and then logs it.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.FenceActionContract;

import java.util.Map;

/**
 * Implements FenceActionContract. It logs out or updates the gesture flag and reports each result
 * to the view.
 */
public class PasswordPresenter extends FenceActionContract.FenceActionPresenter {

    @Override
    public void requestLogout(Map<String, Object> params) {
        mRxManage.add(mModel.requestLogout(params).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            // The logout reply is delivered through showDeleteFenceResult, which is the only
            // success callback for requestLogout.
            protected void showResult(String msg) {
                mView.showDeleteFenceResult(msg);
            }

            @Override
            protected void handleMessage(String message) {
                mView.showErrorTip(message);
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void updateGestureFlag(Map<String, Object> params) {
        // The params are sent as given. Success reaches showUpdateResult and failure reaches
        // showErrorTip, so the view hears back either way.
        mRxManage.add(mModel.requestUpdateGestureFlag(params).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void showResult(String msg) {
                mView.showUpdateResult(msg);
            }

            @Override
            protected void handleMessage(String message) {
                mView.showErrorTip(message);
                LogUtils.loge(message);
            }
        }));

    }
}
