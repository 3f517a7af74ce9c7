/*
 * Fetches a list through mModel.fetchViolationList and changes the default car through
 * requestChangeDefaultCar, passing the results to mView. onStart registers a handler for the
 * "bindedCarList" event that calls onCarListReady on the view and then requests the list with the
 * event's payload. The list request shows a loading message at start, clears it when data arrives
 * and reports a failure through showErrorTip.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.ViolationListContract;

import java.util.Map;

import rx.functions.Action1;

/**
 * Implements ViolationListContract. It loads the bound-car list and changes the default car.
 */
public class ViolationPresenter extends ViolationListContract.ViolationListPresenter {

    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("bindedCarList", new Action1<Object>() {
            @Override
            public void call(Object carId) {
                // onCarListReady is called before the request starts, so it runs even if the fetch
                // later fails. The payload, named carId here, is cast unchecked to Map<String,
                // Object>, and a payload that is not a Map throws ClassCastException.
                mView.onCarListReady();
                requestCarList((Map<String, Object>) carId);
            }
        });
    }

    /**
     * 切换默认车辆
     */
    @Override
    public void changeDefaultCar(Map<String, Object> params) {
        // Failures are only logged, and mView receives nothing when the change fails.
        mRxManage.add(mModel.requestChangeDefaultCar(params).subscribe(new LoadingSubscriber<String>(mContext, true) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            // A successful change reports its reply string through showPayResult.
            protected void showResult(String msg) {
                mView.showPayResult(msg);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
            }
        }));
    }


    /**
     * 绑定车辆列表
     */
    @Override
    public void requestCarList(Map<String, Object> params) {
        mRxManage.add(mModel.fetchViolationList(params).subscribe(new LoadingSubscriber<ViolationListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void handleData(ViolationListBean bean) {
                // stopLoading precedes showViolationList, which ends the loading state started in
                // onStart.
                mView.stopLoading();
                mView.showViolationList(bean);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));
    }
}
