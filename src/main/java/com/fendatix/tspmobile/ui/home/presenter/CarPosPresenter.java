/*
 * Loads the car's position and passes the CarPosBean to the view's showCarPosition. The
 * subscription is held by mRxManage. Messages are only logged, so the view gets no failure
 * callback.
 */
package com.fendatix.tspmobile.ui.home.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.bean.CarPosBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.home.contract.CarPosContract;

import java.util.Map;

public class CarPosPresenter extends CarPosContract.CarPosPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void fetchCarPosition(Map<String, Object> map) {
        // Passes false to LoadingSubscriber, and this presenter shows no loading indicator of its
        // own.
        mRxManage.add(mModel.loadCarPosition(map).subscribe(new LoadingSubscriber<CarPosBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(CarPosBean carPosBean) {
                // The bean is logged at debug level before the view receives it.
                LogUtils.logd(carPosBean);
                mView.showCarPosition(carPosBean);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.logd(message);
            }
        }));
    }
}
