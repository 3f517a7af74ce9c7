/*
 * Loads maintenance detail and submits a maintenance order through mModel, showing the results on
 * mView. onStart registers a handler for "getMaintainDetailRequest" that calls loadMaintainDetail
 * with the event's payload, so posting that event reloads the detail. Both requests clear the
 * view's loading state before showing data. On failure they log the message, toast it and pass it
 * to showErrorTip.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.MaintainDetailBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.MaintainDetailContract;

import java.util.Map;

import rx.functions.Action1;

public class MaintainPresenter extends MaintainDetailContract.MaintainDetailPresenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("getMaintainDetailRequest", new Action1<Object>() {
            @Override
            public void call(Object map) {
                // The payload must be a Map<String, Object>, because the unchecked cast throws
                // ClassCastException at call time for any other type.
                loadMaintainDetail((Map<String, Object>) map);
            }
        });
    }

    @Override
    public void loadMaintainDetail(Map<String, Object> params) {
        mRxManage.add(mModel.requestMaintainDetail(params)
                .subscribe(new LoadingSubscriber<MaintainDetailBean>(mContext, true) {
                    @Override
                    protected void handleData(MaintainDetailBean bean) {
                        mView.stopLoading();
                        mView.showMaintainDetail(bean);
                    }

                    // A failure goes to three places: the debug log under the tag "message", a
                    // short toast and showErrorTip.
                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.logd("message", message);
                        ToastUitl.showShort(message);
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void submitMaintainOrder(Map<String, Object> params) {
        // There is no onStart override here, so only LoadingSubscriber's default loading
        // behaviour applies.
        mRxManage.add(mModel.requestMaintainSubmit(params)
                .subscribe(new LoadingSubscriber<String>(mContext, true) {
                    @Override
                    protected void handleData(String data) {
                        showResult(data);
                    }


                    protected void showResult(String msg) {
                        // The loading state is cleared inside the showResult helper, before the
                        // reply string reaches showMaintainSubmitResult.
                        mView.stopLoading();
                        mView.showMaintainSubmitResult(msg);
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
