package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.UserOperateContract;

import java.util.Map;

/**
 * Implements UserOperateContract. It authorizes and updates an operation.
 */
public class BindPresenter extends UserOperateContract.UserOperatePresenter {
    @Override
    public void authorizeOperate(Map<String, Object> params) {
        mRxManage.add(mModel.requestAuthorize(params).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void showDialog() {
                super.showDialog();
            }

            protected void showResult(String msg) {
                mView.showAuthorizeResult(msg);
            }

            // Authorization failures are only logged, and the view is not notified.
            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void updateOperate(Map<String, Object> params) {
        mRxManage.add(mModel.requestOperate(params).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void showDialog() {
                super.showDialog();
            }

            protected void showResult(String msg) {
                mView.showOperateResult(msg);
            }

            // Update failures also go to the view through showErrorTip.
            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));

    }
}
