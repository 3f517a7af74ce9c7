/*
 * Sends fence add and update requests through mModel and tells mView to refresh car info when an
 * event arrives. onStart calls the base onStart and then registers a handler for
 * "update_car_info". Each request subscribes a LoadingSubscriber created with true as its second
 * argument and registered with mRxManage, and the reply string goes unchanged to the view.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.PasswordContract;

import java.util.Map;

import rx.functions.Action1;

/**
 * Implements PasswordContract. It adds or updates a geofence and refreshes the fence form when an
 * event is posted.
 */
public class CarInfoPresenter extends PasswordContract.PasswordPresenter {


    @Override
    public void onStart() {
        // The base class setup runs before this screen's event handler is registered.
        super.onStart();

        /*
        *随时更新车辆信息
         */
        mRxManage.on("update_car_info", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The posted object is never read, so any payload, including null, triggers the
                // same refresh.
                mView.refreshCarInfo();
            }
        });
    }

    @Override
    public void addFence(Map<String, Object> params) {
        // The reply string is handed to showAddResult as is. addFence and updateFence use separate
        // model calls and separate view callbacks, so either can be changed alone.
        mRxManage.add(mModel.requestAddFence(params).subscribe(new LoadingSubscriber<String>(mContext, true) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void showResult(String msg) {
                mView.showAddResult(msg);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void updateFence(Map<String, Object> params) {
        // Handled like addFence: success goes to the view, and failure is only logged.
        mRxManage.add(mModel.requestUpdateFence(params)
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
                        mView.showChangeResult(msg);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                    }
                }));
    }
}
