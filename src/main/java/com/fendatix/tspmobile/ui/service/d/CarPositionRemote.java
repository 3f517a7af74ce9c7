/*
 * Implements the car-position model by drawing on two different API interfaces from
 * ManagerFactory. Store information comes from ServiceApi and the car's position from HomeApi.
 * Both calls pass the current cache-control value and the caller's map, then compose
 * RxHelper.handleResult followed by RxSchedulers.io_main, and return the Observable unsubscribed.
 */
package com.fendatix.tspmobile.ui.service.d;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.CarPosBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.ui.home.api.HomeApi;
import com.fendatix.tspmobile.ui.service.api.ServiceApi;
import com.fendatix.tspmobile.ui.service.c.CarPositionContract;

import java.util.Map;

import rx.Observable;

public class CarPositionRemote implements CarPositionContract.CarPositionModel {
    @Override
    public Observable<StationStoreInfoBean> fetchStationStore(Map<String, Object> map) {
        // Builds the same ServiceApi getStationStoreInfo chain as the booking-detail and take-care
        // remotes.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .getStationStoreInfo(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CarPosBean> fetchCarPosition(Map<String, Object> map) {
        // Uses HomeApi rather than ServiceApi, so changes to getRealPosition's signature in
        // HomeApi affect this method.
        return ManagerFactory.getFactory()
                .getManager(HomeApi.class)
                .getRealPosition(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

}
