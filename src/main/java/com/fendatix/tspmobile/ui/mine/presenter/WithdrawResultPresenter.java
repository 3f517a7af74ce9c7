/*
 * Runs a single action request with the given params and shows the string the server returns,
 * keeping the view's loading state on while it runs. Success stops loading and calls showResult
 * through the local showSubmitResult helper. Failure is logged and passed to showErrorTip.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.ActionContract;

import java.util.Map;

public class WithdrawResultPresenter extends ActionContract.ActionPresenter {
    @Override
    public void runAction(Map<String, Object> params) {
        mRxManage.add(((ActionContract.ActionModel) mModel).requestAction(params).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String action) {
                showSubmitResult(action);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading text is the loading string resource, resolved through mContext.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            protected void showSubmitResult(String action) {
                mView.stopLoading();
                mView.showResult(action);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                LogUtils.loge(errorMsg);
                mView.showErrorTip(errorMsg);
            }
        }));
    }
}
