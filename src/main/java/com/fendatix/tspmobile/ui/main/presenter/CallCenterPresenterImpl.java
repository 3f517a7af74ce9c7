/*
 * Loads advertisements and call-center data for the view. Each load subscribes to the model's
 * Observable with a LoadingSubscriber built with the presenter's context and false, registers the
 * subscription with mRxManage, and routes a result to handleData or an error text to
 * handleMessage. Failures are shown as a short toast; only the advertisement load also notifies
 * the view.
 */
package com.fendatix.tspmobile.ui.main.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.AdvertisementBean;
import com.fendatix.tspmobile.bean.CallCenterBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.main.contract.CallCenterContract;

import java.util.List;
import java.util.Map;

public class CallCenterPresenterImpl extends CallCenterContract.CallCenterPresenter {

    @Override
    public void loadAdvertisements(Map<String, Object> options) {
        // Each call starts a new request and nothing here cancels an earlier one, so overlapping
        // calls may reach the view in either order.
        mRxManage.add(mModel.requestAdvertisements(options)
                .subscribe(new LoadingSubscriber<List<AdvertisementBean>>(mContext, false) {
                    @Override
                    protected void handleData(List<AdvertisementBean> advertisementBeanList) {
                        LogUtils.logd(advertisementBeanList);
                        mView.showAdvertisements(advertisementBeanList);
                    }

                    @Override
                    protected void handleMessage(String msg) {
                        ToastUitl.showShort(msg);
                        // Ends a pull-to-refresh and keeps the shown banner, as an empty list does.
                        mView.showAdvertisements(null);
                    }
                }));
    }

    @Override
    public void loadCallCenter(Map<String, Object> options) {
        mRxManage.add(mModel.requestCallCenter(options)
                .subscribe(new LoadingSubscriber<CallCenterBean>(mContext, false) {
                    @Override
                    protected void handleData(CallCenterBean callCenterBean) {
                        LogUtils.logd(callCenterBean);
                        mView.showCallCenter(callCenterBean);
                    }

                    @Override
                    protected void handleMessage(String msg) {
                        // The view is not told about a failed call-center load, so it keeps
                        // whatever it showed before.
                        ToastUitl.showShort(msg);
                    }
                }));
    }
}
