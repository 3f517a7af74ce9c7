/*
 * Implements the violation-detail model with one ServiceApi call, getViolationDetail. It passes
 * the current cache-control value and the caller's map, and returns the Observable unsubscribed.
 */
package com.fendatix.tspmobile.ui.service.d;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.ViolationDetailBean;
import com.fendatix.tspmobile.ui.service.api.ServiceApi;
import com.fendatix.tspmobile.ui.service.c.ViolationDetailContract;

import java.util.Map;

import rx.Observable;

public class ViolationDetailRemote implements ViolationDetailContract.ViolationDetailModel {
    @Override
    public Observable<ViolationDetailBean> fetchViolationDetail(Map<String, Object> map) {
        // Composes RxSchedulers.io_main before RxHelper.handleResult, the reverse of the order
        // every other remote in this package uses, so handleResult is applied on top of the
        // scheduler transformer.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .getViolationDetail(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult());

    }
}
