/*
 * Supplies the traffic-package model: fetchPackage lists packages through
 * MineApiService.getFlowPackages and fetchOrderId creates an order through createOrder, both
 * taking the caller's map and passing getCacheControl.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.TrafficOrderIdBean;
import com.fendatix.tspmobile.bean.TrafficPackageBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.TrafficPackageContract;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class TrafficPackageRemote implements TrafficPackageContract.Model {
    @Override
    public Observable<TrafficPackageBean> fetchPackage(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).getFlowPackages(CacheControllInterceptor
                .getCacheControl(), map).timeout(3L, TimeUnit.SECONDS).compose
                (RxHelper.<TrafficPackageBean>handleResult()).compose(RxSchedulers.<TrafficPackageBean>io_main());
    }

    @Override
    public Observable<TrafficOrderIdBean> fetchOrderId(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).createOrder(CacheControllInterceptor
                .getCacheControl(),map).compose(RxHelper.<TrafficOrderIdBean>handleResult()).compose(RxSchedulers
                .<TrafficOrderIdBean>io_main());
    }
}
