/*
 * Backs the home car-status screen with three remote calls, each built from the caller's map. Two
 * calls go through MainApi: a vehicle-control command that yields a String, and a real-time status
 * read that yields a HomeCarStatusBean. The third call goes through MineApiService.authOperate.
 * Each chain composes handleResult and then io_main.
 */
package com.fendatix.tspmobile.ui.home.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.fendatix.tspmobile.ui.home.contract.HomeCarStatusContract;
import com.fendatix.tspmobile.ui.main.api.MainApi;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;

import java.util.Map;

import rx.Observable;

public class CarStatusRemote implements HomeCarStatusContract.HomeCarStatusModel {

    @Override
    public Observable<String> loadStatusText(Map<String, Object> map) {
        // loadStatusText sends the map to sendVehicleControl. It is the only call here that passes
        // getCacheControl; the other two pass getNetWorkContorl.
        return ManagerFactory.getFactory().getManager(MainApi.class).sendVehicleControl(CacheControllInterceptor.getCacheControl(), map).compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HomeCarStatusBean> loadCarStatus(Map<String, Object> map) {
        // The status read passes getNetWorkContorl, not getCacheControl, so it uses a different
        // control value from the command call above.
        return ManagerFactory.getFactory().getManager(MainApi.class).getRealStatus(CacheControllInterceptor.getNetWorkContorl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> updateStatus(Map<String, Object> map) {
        // updateStatus is served by MineApiService, not MainApi, even though it belongs to the
        // car-status model.
        return ManagerFactory.getFactory().getManager(MineApiService.class).authOperate(CacheControllInterceptor.getNetWorkContorl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
