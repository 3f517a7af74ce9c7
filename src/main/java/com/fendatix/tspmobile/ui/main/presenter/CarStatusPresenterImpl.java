/*
 * Drives the home-page car status view. onStart subscribes, through mRxManage, to three named
 * events: one carries a JSON snapshot for the view, one a default-status flag, and one an options
 * map that triggers a fresh status load. loadCarStatus shows live status or, on failure, the last
 * status cached by the model; the two command loads show their String replies or an error tip.
 */
package com.fendatix.tspmobile.ui.main.presenter;

import android.text.TextUtils;

import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.fendatix.tspmobile.bean.HomeCarStatusWrapBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.main.contract.CarStatusContract;

import java.util.Map;

import rx.functions.Action1;

public class CarStatusPresenterImpl extends CarStatusContract.CarStatusPresenter {

    @Override
    public void onStart() {
        super.onStart();
        // The payload must be a JSON String; it is parsed into HomeCarStatusWrapBean and handed to
        // the view without any network call.
        mRxManage.on("update car state", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Payloads that StringUtil.isEmpty reports empty are dropped, so the view keeps
                // its current snapshot.
                if (!StringUtil.isEmpty((String) o)) {
                    HomeCarStatusWrapBean homeCarStatusWrapBean = JsonUtils.fromJson((String) o, HomeCarStatusWrapBean.class);
                    mView.showCarStatusWrap(homeCarStatusWrapBean);
                }
            }
        });
        mRxManage.on("update_default_car_status", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The payload must be a non-null Boolean, since it is unboxed to the view's
                // boolean parameter.
                mView.showDefaultStatus((Boolean) o);
            }
        });

        mRxManage.on("update_home_page", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The payload must be the options map for loadCarStatus; the unchecked cast
                // accepts any Map, so key and value types are not verified.
                loadCarStatus((Map<String, Object>) o);
            }
        });
    }

    @Override
    public void loadCarStatus(Map<String, Object> options) {
        mRxManage.add(mModel.requestCarStatus(options).subscribe(new LoadingSubscriber<HomeCarStatusBean>(mContext, false) {
            @Override
            protected void handleData(HomeCarStatusBean homeCarStatusBean) {
                LogUtils.logi(homeCarStatusBean.toString());
                mView.showCarStatus(homeCarStatusBean);
                // Loading is stopped only on success; the failure path shows an empty error tip
                // instead.
                mView.stopLoading();
            }

            @Override
            protected void handleMessage(String msg) {
                LogUtils.loge("message", msg);
                mView.showErrorTip("");
                // Fall back to the last cached car status
                String carStatus = AppApplication.getInstance().getCache().getAsString("getCarStatusRequest");
                // TextUtils.isEmpty rejects both null and empty strings, so the view is left as is
                // when the cache holds no usable status.
                if (!TextUtils.isEmpty(carStatus)) {
                    // The cached JSON was written from the same HomeCarStatusBean type by
                    // CarStatusModelImpl, so it parses back into it.
                    HomeCarStatusBean homeCarStatusBean = JsonUtils.fromJson(carStatus, HomeCarStatusBean.class);
                    mView.showCarStatus(homeCarStatusBean);
                }
            }
        }));
    }

    @Override
    public void loadCarStatusText(Map<String, Object> options) {
        mRxManage.add(mModel.requestStatusText(options).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String s) {
                // The reply of the vehicle-control request goes to showMessage, while
                // loadServiceStatus uses showStatusText.
                handleStatusText(s);
            }

            protected void handleStatusText(String s) {
                LogUtils.logi(s);
                mView.showMessage(s);
            }

            @Override
            protected void handleMessage(String msg) {
                LogUtils.loge("message", msg);
                ToastUitl.showLong(msg);
                // Unlike loadCarStatus, the error text itself is passed to the view as well as
                // toasted.
                mView.showErrorTip(msg);
            }
        }));
    }

    @Override
    public void loadServiceStatus(Map<String, Object> options) {
        mRxManage.add(mModel.requestServiceStatus(options).subscribe(new LoadingSubscriber<String>(mContext, false) {
            @Override
            protected void handleData(String s) {
                handleServiceStatus(s);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void handleServiceStatus(String s) {
                mView.showStatusText(s);
            }

            @Override
            protected void handleMessage(String msg) {
                LogUtils.loge(msg);
                mView.showErrorTip(msg);
            }
        }));
    }
}
