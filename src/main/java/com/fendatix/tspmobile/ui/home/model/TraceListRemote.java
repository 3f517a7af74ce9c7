/*
 * Reads a drive-trace list as a CarTraceListBean2 and deletes drive traces, both through HomeApi
 * with the caller's map as parameters. Both chains compose handleResult and then io_main.
 */
package com.fendatix.tspmobile.ui.home.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.CarTraceListBean2;
import com.fendatix.tspmobile.ui.home.api.HomeApi;
import com.fendatix.tspmobile.ui.home.contract.TraceContract;

import java.util.Map;

import rx.Observable;

public class TraceListRemote implements TraceContract.TraceModel {
    @Override
    public Observable<CarTraceListBean2> loadDriveTrace(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(HomeApi.class).getDriveTrace(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> deleteDriveTrace(Map<String, Object> map) {
        // The delete passes getCacheControl, unlike the message and status writes in the other
        // models, which pass getNetWorkContorl.
        return ManagerFactory.getFactory().getManager(HomeApi.class).deleteDriveTrace(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
