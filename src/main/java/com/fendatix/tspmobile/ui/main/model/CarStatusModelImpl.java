/*
 * Builds the home-page car-status Observables from two API services. requestCarStatus fetches
 * real-time status and, before unwrapping, stores each successful payload as JSON in the
 * application cache under getCarStatusRequest, the key CarStatusPresenterImpl reads back when a
 * later request fails; the two command requests only unwrap and reschedule their String replies.
 */
package com.fendatix.tspmobile.ui.main.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.basebean.BaseRespose;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.fendatix.tspmobile.ui.main.api.MainApi;
import com.fendatix.tspmobile.ui.main.contract.CarStatusContract;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class CarStatusModelImpl implements CarStatusContract.CarStatusModel {

    @Override
    public Observable<HomeCarStatusBean> requestCarStatus(Map<String, Object> options) {
        // Passes getNetWorkContorl rather than getCacheControl, as requestServiceStatus does but
        // requestStatusText does not.
        return ManagerFactory.getFactory().getManager(MainApi.class)
                .getRealStatus(CacheControllInterceptor.getNetWorkContorl(), options)
                .map(new Func1<BaseRespose<HomeCarStatusBean>, BaseRespose<HomeCarStatusBean>>() {
                    // Runs on the wrapped BaseRespose before handleResult, so a reply whose status
                    // flag is false is never cached and the last cached copy stays; the response
                    // is returned unchanged so handleResult still sees its status and data.
                    @Override
                    public BaseRespose<HomeCarStatusBean> call(BaseRespose<HomeCarStatusBean> userInfoBeanBaseRespose) {
                        // Keep the last successful result as an offline fallback
                        if (userInfoBeanBaseRespose.status) {
                            // Renaming this key breaks the fallback in
                            // CarStatusPresenterImpl.loadCarStatus, which reads the same string.
                            AppApplication.getInstance().getCache().put("getCarStatusRequest", JsonUtils.toJson(userInfoBeanBaseRespose.data));
                        }
                        return userInfoBeanBaseRespose;
                    }
                }).compose(RxHelper.<HomeCarStatusBean>handleResult()).compose(RxSchedulers.<HomeCarStatusBean>io_main());
    }

    @Override
    public Observable<String> requestStatusText(Map<String, Object> options) {
        return ManagerFactory.getFactory().getManager(MainApi.class)
                .sendVehicleControl(CacheControllInterceptor.getCacheControl(), options)
                .compose(RxHelper.<String>handleResult()).compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<String> requestServiceStatus(Map<String, Object> options) {
        // Uses MineApiService's authOperate, not MainApi, and its String reply ends up in
        // showStatusText.
        return ManagerFactory.getFactory().getManager(MineApiService.class)
                .authOperate(CacheControllInterceptor.getNetWorkContorl(), options)
                .compose(RxHelper.<String>handleResult()).compose(RxSchedulers.<String>io_main());
    }
}
