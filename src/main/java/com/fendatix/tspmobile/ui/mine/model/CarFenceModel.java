/*
 * Fetches and deletes geofences. Each method gets the MineApiService instance from ManagerFactory
 * and passes it a cache control value plus the caller's params. It then composes
 * RxHelper.handleResult before RxSchedulers.io_main, so callers receive the already composed
 * Observable.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.GeofenceContract;

import java.util.Map;

import rx.Observable;

/**
 * 电子围栏获取
 */

public class CarFenceModel implements GeofenceContract.GeofenceModel {
    @Override
    public Observable<CarFenceListItemBean> requestGeofences(Map<String, Object> params) {
        // Passes getCacheControl rather than the getNetWorkContorl value the delete uses, and
        // yields a CarFenceListItemBean.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getGeofences(CacheControllInterceptor
                .getCacheControl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * The fence delete is sent with getNetWorkContorl and replies with a plain String.
     */
    @Override
    public Observable<String> requestGeofenceDelete(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).deleteGeofence(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
