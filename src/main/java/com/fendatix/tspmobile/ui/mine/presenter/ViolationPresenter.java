package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.ViolationListContract;

import java.util.Map;

import rx.functions.Action1;

/**
 * Implements ViolationListContract. It loads the violation list and pays a violation.
 */
public class ViolationPresenter extends ViolationListContract.ViolationListPresenter {

    @Override
    public void onStart() {
        super.onStart();
        // The payload is used as the request params Map. The view is told the car list is ready
        // before the list request starts.
        mRxManage.on("bindedCarList", new Action1<Object>() {
            @Override
            public void call(Object carId) {
                mView.onCarListReady();
                loadViolationList((Map<String, Object>) carId);
            }
        });
    }

    /**
     * 支付
     */
    @Override
    public void payViolation(Map<String, Object> params) {
        // Payment failures are only logged, and mView receives nothing when a payment fails.
        mRxManage.add(mModel.requestPayViolation(params).subscribe(new LoadingSubscriber<String>(mContext, true) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void showDialog() {
                super.showDialog();
            }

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
     * 违章列表
     */
    @Override
    public void loadViolationList(Map<String, Object> params) {
        mRxManage.add(mModel.fetchViolationList(params).subscribe(new LoadingSubscriber<ViolationListBean>(mContext, false) {
            @Override
            public void showDialog() {
                super.showDialog();
                // Paired with stopLoading in handleData.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void handleData(ViolationListBean bean) {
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
