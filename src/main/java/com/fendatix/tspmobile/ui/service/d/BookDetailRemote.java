/*
 * Implements the booking-detail model by sending requests through the ServiceApi that
 * ManagerFactory provides. Every method builds the same chain: call an API method with the value
 * from CacheControllInterceptor.getCacheControl and the caller's map, compose
 * RxHelper.handleResult, then compose RxSchedulers.io_main. Methods only build and return the
 * Observable; nothing here subscribes, so the caller decides when the chain runs. The map is
 * passed through unchanged, so its keys must be whatever each API method expects.
 */
package com.fendatix.tspmobile.ui.service.d;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.BookTimeAndCostDetailBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.ui.service.api.ServiceApi;
import com.fendatix.tspmobile.ui.service.c.BookDetailContract;

import java.util.Map;

import rx.Observable;

public class BookDetailRemote implements BookDetailContract.BookDetailModel {
    @Override
    public Observable<StationStoreInfoBean> fetchStationStore(Map<String, Object> map) {
        // getCacheControl is called afresh on each invocation rather than stored, so whatever it
        // returns at call time is what this request is built with.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .getStationStoreInfo(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BookTimeAndCostDetailBean> fetchBookTimeCost(Map<String, Object> map) {
        // Targets queryMaintainTimeAndCostDetail and yields BookTimeAndCostDetailBean, the type
        // showBookTimeCost takes.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .queryMaintainTimeAndCostDetail(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BookTimeAndCostDetailBean> fetchBookCostDetail(Map<String, Object> map) {
        // Reaches queryReservationStateByDate, a different endpoint from fetchBookTimeCost, though
        // both chains end as BookTimeAndCostDetailBean Observables.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .queryReservationStateByDate(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> fetchBookNotice(Map<String, Object> map) {
        // Builds the same chain on insertRepair as fetchBookTip, so for an equal map the two
        // methods send the same request.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .insertRepair(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> fetchBookTip(Map<String, Object> map) {
        // Identical to fetchBookNotice apart from its name; the String it emits matches
        // showBookTip's content parameter.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .insertRepair(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
