/*
 * Loads car health and hands the resulting CarHealthBean to the view. fetchCarHealth subscribes to
 * the model's loadCarHealth and registers the subscription with mRxManage. Messages are logged,
 * and they are toasted when non-empty. The presenter's onStart does nothing.
 */
package com.fendatix.tspmobile.ui.home.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.CarHealthBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.home.contract.CarHealthContract;

import java.util.Map;

public class CarHealthPresenter extends CarHealthContract.CarHealthPresenter {
    @Override
    public void onStart() {
    }

    @Override
    public void fetchCarHealth(Map<String, Object> map) {
        // Passes true to LoadingSubscriber, unlike CarPosPresenter, which passes false. The view
        // has no loading or error calls here; it only receives the bean.
        mRxManage.add(mModel.loadCarHealth(map).subscribe(new LoadingSubscriber<CarHealthBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(CarHealthBean carHealthBean) {
                mView.showCarHealth(carHealthBean);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.logd(message);
                // An empty message is still logged but never shown as a toast.
                if (!StringUtil.isEmpty(message)) {
                    ToastUitl.showShort(message);
                }
            }
        }));
    }
}
