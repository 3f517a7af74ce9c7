/*
 * Fetches the car's real-time position as a CarPosBean from HomeApi.getRealPosition, passing the
 * caller's map through unchanged as request parameters.
 */
package com.fendatix.tspmobile.ui.home.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.CarPosBean;
import com.fendatix.tspmobile.ui.home.api.HomeApi;
import com.fendatix.tspmobile.ui.home.contract.CarPosContract;

import java.util.Map;

import rx.Observable;

public class CarPosRemote implements CarPosContract.CarPosModel {
    @Override
    public Observable<CarPosBean> loadCarPosition(Map<String, Object> map) {
        // Same chain as the car-health call: getCacheControl is passed, then handleResult is
        // composed, then io_main.
        return ManagerFactory.getFactory().getManager(HomeApi.class).getRealPosition(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
