/*
 * Sends a vehicle wake request through the model and passes the string result to the view's
 * showWakeResult.
 */
package com.fendatix.tspmobile.ui.login.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.login.contract.WakeVehicleContract.WakeVehiclePresenter;

import java.util.Map;

public class SimpleResultPresenter extends WakeVehiclePresenter {

    @Override
    public void wake(Map<String, Object> params) {
        mRxManage.add(mModel.wake(params)
                .subscribe(new LoadingSubscriber(mContext, false) {
                    @Override
                    protected void handleData(Object o) {
                        onWakeSuccess((String) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    protected void onWakeSuccess(String msg) {
                        mView.showWakeResult(msg);
                    }


                    @Override
                    protected void handleMessage(String msg) {
                        LogUtils.loge(msg);
                    }
                }));
    }
}
