/*
 * Drives the home car-status view from two sources. The first is pushed events: onStart listens on
 * mRxManage for "update car state", parses the JSON string payload into a HomeCarStatusWrapBean,
 * and shows it. The second is explicit calls that send a control command, read the real-time
 * status, and submit an update. Each fetch registers its subscription with mRxManage and routes
 * its result to a separate view method.
 */
package com.fendatix.tspmobile.ui.home.presenter;

import android.util.Log;

import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.fendatix.tspmobile.bean.HomeCarStatusWrapBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.home.contract.HomeCarStatusContract;

import java.util.Map;

import rx.functions.Action1;

public class CarStatusPresenter extends HomeCarStatusContract.HomeCarStatusPresenter {
    @Override
    public void onStart() {
        // Unlike the other presenters here, this onStart calls super.onStart first and then adds
        // the event listener.
        super.onStart();
        // Events under this name must carry a String, or the cast below throws ClassCastException.
        mRxManage.on("update car state", new Action1<Object>() {
            @Override
            public void call(Object o) {
                HomeCarStatusWrapBean bean = JsonUtils.fromJson((String) o, HomeCarStatusWrapBean.class);
                // If the parsed bean or its data field is null, this log line throws before the
                // view is updated.
                LogUtils.logd(bean.data.toString());
                mView.showCarStatusWrap(bean);
            }
        });
    }

    @Override
    public void fetchStatusText(Map<String, Object> map) {
        // The raw LoadingSubscriber makes handleData receive Object, which is then cast to String.
        // This matches the model's Observable<String>.
        mRxManage.add(mModel.loadStatusText(map).subscribe(new LoadingSubscriber(mContext, false) {
            @Override
            protected void handleData(Object o) {
                handleStatusText((String) o);
            }

            protected void handleStatusText(String o) {
                LogUtils.logi("" + o);
                mView.showStatusText(o);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.loge("message", message);
                // The message path shows an error tip here, while fetchCarStatus below only logs.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void fetchCarStatus(Map<String, Object> map) {
        mRxManage.add(mModel.loadCarStatus(map).subscribe(new LoadingSubscriber<HomeCarStatusBean>(mContext, false) {
            @Override
            protected void handleData(HomeCarStatusBean carStatusBean) {
                LogUtils.logi(carStatusBean.toString());
                // Writes air_open_mode to the Android log at error level on every status result.
                Log.e(">>>>>>>>>>>>>>", "carStatusBean.air_open_mode:" + carStatusBean.air_open_mode);
                mView.showCarStatus(carStatusBean);
            }

            @Override
            protected void handleMessage(String message) {
                // A status-read message is logged only, so the view keeps its previous state.
                LogUtils.loge("message", message);
            }
        }));
    }

    @Override
    public void fetchStatusUpdate(Map<String, Object> map) {
        // Passes true as the LoadingSubscriber flag, unlike the two fetches above; the String
        // result goes to showStatusUpdated.
        mRxManage.add(mModel.updateStatus(map).subscribe(new LoadingSubscriber(mContext, true) {
            @Override
            protected void handleData(Object o) {
                handleStatusUpdate((String) o);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void handleStatusUpdate(String o) {
                mView.showStatusUpdated(o);
            }

            @Override
            protected void handleMessage(String message) {
                // Update messages are only logged at error level and not shown to the user.
                LogUtils.loge(message);
            }
        }));
    }
}
