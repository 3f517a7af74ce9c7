/*
 * Submits a rescue service request and reports the server's string reply to the view. The loading
 * indicator is shown when the subscription starts and is stopped in showSubmitResult just before
 * showResult. On failure the message is logged and sent to showErrorTip.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.ServiceCommitContract;

import java.util.Map;

public class RescueSubmitPresenter extends ServiceCommitContract.ServiceCommitPresenter {

    @Override
    public void submitServiceCommit(Map<String, Object> param) {
        mRxManage.add(((ServiceCommitContract.ServiceCommitModel) mModel).requestServiceCommit(param)
                .subscribe(new LoadingSubscriber<String>(mContext, false) {
                    @Override
                    protected void handleData(String s) {
                        showSubmitResult(s);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    // Because stopLoading sits inside this helper, it is tied to the success path.
                    // handleData is its only caller, so the indicator is cleared here only once a
                    // reply arrives.
                    protected void showSubmitResult(String s) {
                        mView.stopLoading();
                        mView.showResult(s);
                    }

                    @Override
                    protected void handleMessage(String errorMsg) {
                        LogUtils.loge(errorMsg);
                        mView.showErrorTip(errorMsg);
                    }
                }));
    }
}
