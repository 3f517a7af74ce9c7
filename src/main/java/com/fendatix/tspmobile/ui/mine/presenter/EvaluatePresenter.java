/*
 * Fetches evaluation options and submits an evaluation through mModel, passing the returned beans
 * to mView. Both requests follow one pattern. On data the view's loading state is stopped before
 * the bean is shown. On failure the message is logged, toasted and passed to showErrorTip.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.EvaluateBean;
import com.fendatix.tspmobile.bean.EvaluateOptionBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.EvaluateContract;

import java.util.Map;

public class EvaluatePresenter extends EvaluateContract.EvaluatePresenter {

    @Override
    public void loadEvaluateOptions() {
        mRxManage.add(mModel.requestEvaluateOptions()
                .subscribe(new LoadingSubscriber<EvaluateOptionBean>(mContext, false) {
                    @Override
                    protected void handleData(EvaluateOptionBean bean) {
                        // stopLoading runs before showEvaluateOptions, so the bean is shown after
                        // the loading state ends. loadEvaluateOptions itself never calls
                        // showLoading.
                        mView.stopLoading();
                        mView.showEvaluateOptions(bean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.logd("message", message);
                        ToastUitl.showShort(message);
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void submitEvaluate(Map<String, Object> params) {
        // Unlike the options request, this subscriber is built with true as its second argument.
        // The rest of the handling is the same.
        mRxManage.add(mModel.requestEvaluate(params)
                .subscribe(new LoadingSubscriber<EvaluateBean>(mContext, true){
                    @Override
                    protected void handleData(EvaluateBean bean) {
                        mView.stopLoading();
                        mView.showEvaluateResult(bean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.logd("message", message);
                        ToastUitl.showShort(message);
                        mView.showErrorTip(message);
                    }
                }));

    }
}
