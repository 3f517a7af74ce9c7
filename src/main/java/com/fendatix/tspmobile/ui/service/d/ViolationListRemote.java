/*
 * Implements the violation-list model with one ServiceApi call, getViolationList. It passes the
 * current cache-control value and the caller's map, composes RxHelper.handleResult then
 * RxSchedulers.io_main, and returns the Observable unsubscribed for the presenter to subscribe to.
 */
package com.fendatix.tspmobile.ui.service.d;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.ui.service.api.ServiceApi;
import com.fendatix.tspmobile.ui.service.c.ViolationListContract;

import java.util.Map;

import rx.Observable;

public class ViolationListRemote implements ViolationListContract.ViolationListModel {
    @Override
    public Observable<ViolationListBean> fetchViolationList(Map<String, Object> map) {
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .getViolationList(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());

    }
}
