/*
 * Implements the maintenance-booking model with three ServiceApi calls obtained from
 * ManagerFactory. Each call passes the current cache-control value and the caller's map, then
 * composes RxHelper.handleResult followed by RxSchedulers.io_main. The returned Observables are
 * built but not subscribed to, so the presenter controls when each request runs. All three methods
 * share this one pattern and differ only in the endpoint and bean type.
 */
package com.fendatix.tspmobile.ui.service.d;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.BookAvailableBean;
import com.fendatix.tspmobile.bean.BookMaintainAgainBean;
import com.fendatix.tspmobile.bean.BookMaintainBean;
import com.fendatix.tspmobile.ui.service.api.ServiceApi;
import com.fendatix.tspmobile.ui.service.c.BookMaintainContract;

import java.util.Map;

import rx.Observable;

public class BookMaintainRemote implements BookMaintainContract.BookMaintainModel {
    @Override
    public Observable<BookMaintainBean> fetchBookMaintain(Map<String, Object> map) {
        // Maps the BookMaintainBean request to queryMaintainAdvise.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .queryMaintainAdvise(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BookMaintainAgainBean> fetchBookMaintainAgain(Map<String, Object> map) {
        // Maps the BookMaintainAgainBean request to rebookRepair.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .rebookRepair(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BookAvailableBean> fetchBookAvailable(Map<String, Object> map) {
        // Maps the availability check to checkReservable; its BookAvailableBean matches
        // showBookAvailable.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .checkReservable(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
