/*
 * Loads the geofence list and sends geofence changes through mModel, showing the results on mView.
 * onStart registers a handler for the "update_car_fence_list" event that reruns loadGeofences with
 * the event's payload, so posting that event reloads the list. Each request subscribes a
 * LoadingSubscriber registered with mRxManage, whose handleData and handleMessage split the
 * success and failure paths.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.GeofenceContract;

import java.util.Map;

import rx.functions.Action1;

/**
 * Implements GeofenceContract. It lists and deletes geofences and reloads the list when an event
 * is posted.
 */
public class CarFencePresenter extends GeofenceContract.GeofencePresenter {


    @Override
    public void onStart() {

        /*
        *  接收 更新电子围栏列表 事件
         */
        mRxManage.on("update_car_fence_list", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The payload is cast unchecked to Map<String, Object>, so a payload of any other
                // type throws ClassCastException when the handler runs.
                loadGeofences((Map<String, Object>) o);
            }
        });
    }

    @Override
    public void loadGeofences(Map<String, Object> params) {

        mRxManage.add(mModel.requestGeofences(params).subscribe(
                new LoadingSubscriber<CarFenceListItemBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading text is read from the application instance rather than
                        // mContext. It is shown before the result arrives and is cleared by
                        // stopLoading in handleData.
                        mView.showLoading(AppApplication.getInstance().getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(CarFenceListItemBean bean) {
                        mView.stopLoading();
                        mView.showGeofences(bean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.logd(message);
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void updateGeofence(Map<String, Object> params) {
        // The reply string from requestGeofenceDelete goes to showGeofenceUpdateResult. A failure
        // is only logged, so the view gets no callback then.
        mRxManage.add(mModel.requestGeofenceDelete(params)
                .subscribe(new LoadingSubscriber<String>(mContext, true) {
                    @Override
                    protected void handleData(String message) {
                        showResult(message);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    protected void showResult(String msg) {
                        mView.showGeofenceUpdateResult(msg);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                    }
                }));
    }
}
