/*
 * Changes the default vehicle and fetches the violation list. Both pass getCacheControl with the
 * caller's params and compose RxHelper.handleResult and then RxSchedulers.io_main. The change
 * yields a String and the list yields a ViolationListBean.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.ViolationListContract;
import com.fendatix.tspmobile.ui.service.api.ServiceApi;

import java.util.Map;

import rx.Observable;

/**
 * Uses two services: the default-car change goes through MineApiService, while the list comes
 * from ServiceApi.
 */
public class ViolationModel implements ViolationListContract.ViolationListModel {
    /**
     * changeDefaultVehicle is sent with getCacheControl, the same as the list fetch below.
     */
    @Override
    public Observable<String> requestChangeDefaultCar(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).changeDefaultVehicle(CacheControllInterceptor
                .getCacheControl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ViolationListBean> fetchViolationList(Map<String, Object> params) {
        // ViolationListContract2.Model.fetchViolations declares the same ViolationListBean reply,
        // so a change to that bean affects both.
        return ManagerFactory.getFactory().getManager(ServiceApi.class).getViolationList(CacheControllInterceptor
                .getCacheControl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
