/*
 * Fetches a car-health report as a CarHealthBean from HomeApi.getCarHealth, passing the caller's
 * map through unchanged as request parameters.
 */
package com.fendatix.tspmobile.ui.home.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.CarHealthBean;
import com.fendatix.tspmobile.ui.home.api.HomeApi;
import com.fendatix.tspmobile.ui.home.contract.CarHealthContract;

import java.util.Map;

import rx.Observable;

public class CarHealthRemote implements CarHealthContract.CarHealthModel {
    @Override
    public Observable<CarHealthBean> loadCarHealth(Map<String, Object> map) {
        // The HomeApi manager is looked up from the factory on every call. The request carries
        // getCacheControl, and handleResult is composed before io_main.
        return ManagerFactory.getFactory().getManager(HomeApi.class).getCarHealth(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
