/*
 * Issues the wake request through AccountApi.wakeVehicle and returns a String Observable after
 * unwrapping BaseRespose and composing io_main.
 */
package com.fendatix.tspmobile.ui.login.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.login.contract.WakeVehicleContract;

import java.util.Map;

import rx.Observable;

/**
 * 通    用: 唤醒车辆
 */

public class WakeVehicleModelImpl implements WakeVehicleContract.WakeVehicleModel {
    
    @Override
    public Observable<String> wake(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class)
                .wakeVehicle(CacheControllInterceptor.getCacheControl(), params)
                .compose(RxHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }

}
