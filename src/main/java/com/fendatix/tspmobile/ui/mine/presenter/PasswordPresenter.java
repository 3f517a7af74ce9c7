package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.FenceActionContract;

import java.util.Map;

/**
 * Implements FenceActionContract. It deletes or updates a fence and reports each result to the
 * view.
 */
public class PasswordPresenter extends FenceActionContract.FenceActionPresenter {

    @Override
    public void deleteFence(Map<String, Object> params) {
        mRxManage.add(mModel.requestDelete(params).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void showDialog() {
                super.showDialog();
            }

            protected void showResult(String msg) {
                mView.showDeleteFenceResult(msg);
            }

            // Failures of both actions reach the view through showErrorTip before being logged.
            @Override
            protected void handleMessage(String message) {
                mView.showErrorTip(message);
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void updateFence(Map<String, Object> params) {
        mRxManage.add(mModel.requestUpdate(params).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void showDialog() {
                super.showDialog();
            }

            protected void showResult(String msg) {
                mView.showUpdateFenceResult(msg);
            }

            @Override
            protected void handleMessage(String message) {
                mView.showErrorTip(message);
                LogUtils.loge(message);
            }
        }));

    }
}
