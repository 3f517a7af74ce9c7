/*
 * Adds and updates geofences for PasswordContract.PasswordModel. Each method gets MineApiService
 * from ManagerFactory, forwards the caller's params and composes RxHelper.handleResult and then
 * RxSchedulers.io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.PasswordContract;

import java.util.Map;

import rx.Observable;

/**
 * 电子围栏添加与修改model
 */

public class StringModel implements PasswordContract.PasswordModel {

    /**
     * Add and update use separate endpoints, addGeofence and updateGeofence. Both are sent
     * with getNetWorkContorl and both reply with a plain String.
     */
    @Override
    public Observable<String> requestAddFence(Map<String, Object> params) {
        // The params map is forwarded as given; nothing here checks it before the request is
        // built.
        return ManagerFactory.getFactory().getManager(MineApiService.class).addGeofence(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestUpdateFence(Map<String, Object> params) {
        // Differs from requestAddFence only in the endpoint. The geofence delete lives in
        // CarFenceModel.requestGeofenceDelete and is also sent with getNetWorkContorl.
        return ManagerFactory.getFactory().getManager(MineApiService.class).updateGeofence(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
