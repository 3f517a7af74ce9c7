/*
 * Loads a drive trace's detail points. It fetches a CarTraceDetailBean from HomeApi, then maps it
 * down to its drive_trace_details list, so subscribers receive only the list. The map step sits
 * between handleResult and io_main.
 */
package com.fendatix.tspmobile.ui.home.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.CarTraceDetailBean;
import com.fendatix.tspmobile.ui.home.api.HomeApi;
import com.fendatix.tspmobile.ui.home.contract.TraceDetailContract;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class TraceDetailRemote implements TraceDetailContract.TraceDetailModel {
    @Override
    public Observable<List<CarTraceDetailBean.DriveTraceDetailsBean>> loadDriveTraceDetails(Map<String, Object> map) {
        // The raw Func1 works on Object, so the declared List element type is not checked at
        // compile time. The map step runs on the output of handleResult, before io_main is
        // composed.
        return ManagerFactory.getFactory().getManager(HomeApi.class).getDriveTraceDetails(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult()).map(new Func1() {
                    // unwraps the detail list from the response bean
                    @Override
                    public Object call(Object o) {
                        // The cast assumes handleResult emits a CarTraceDetailBean. Any other type
                        // throws ClassCastException inside map, and RxJava delivers that exception
                        // as an onError.
                        return getDetails((CarTraceDetailBean) o);
                    }

                    public List<CarTraceDetailBean.DriveTraceDetailsBean> getDetails(CarTraceDetailBean bean) {
                        // A null drive_trace_details list is passed downstream as null. A null
                        // bean throws NullPointerException here, which also surfaces as an
                        // onError.
                        return bean.drive_trace_details;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
