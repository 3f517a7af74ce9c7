/*
 * Implements the take-care model. Each of its eight methods calls one ServiceApi endpoint from
 * ManagerFactory with the current cache-control value and the caller's map. It then composes
 * RxHelper.handleResult followed by RxSchedulers.io_main. No method subscribes; each only builds
 * and returns the chain. Several method names differ from the endpoint they reach, so the mapping
 * recorded beside each method is what tells a maintainer which server call a model method actually
 * makes.
 */
package com.fendatix.tspmobile.ui.service.d;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.bean.TakeCareAvailabeBean;
import com.fendatix.tspmobile.bean.TakeCareChangeDetail;
import com.fendatix.tspmobile.bean.TakeCareOrderSubmit;
import com.fendatix.tspmobile.bean.TakeCareTimeAndCost;
import com.fendatix.tspmobile.bean.TakeCareVipBean;
import com.fendatix.tspmobile.ui.service.api.ServiceApi;
import com.fendatix.tspmobile.ui.service.c.TakeCareContract;

import java.util.Map;

import rx.Observable;

public class TakeCareRemote implements TakeCareContract.TakeCareModel {
    @Override
    public Observable<StationStoreInfoBean> fetchStationStore(Map<String, Object> map) {
        // Builds the same getStationStoreInfo chain used by the booking-detail and car-position
        // remotes.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .getStationStoreInfo(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TakeCareTimeAndCost> fetchTimeAndCost(Map<String, Object> map) {
        // Maps fetchTimeAndCost to getPreTakeCareTimeAndCost.
        return ManagerFactory.getFactory()
                .getManager(ServiceApi.class)
                .getPreTakeCareTimeAndCost(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TakeCareVipBean> fetchVipInfo(Map<String, Object> map) {
        // fetchVipInfo reaches getServiceStationWorkstation, and the emitted TakeCareVipBean
        // matches showVipInfo.
        return ManagerFactory
                .getFactory()
                .getManager(ServiceApi.class)
                .getServiceStationWorkstation(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TakeCareOrderSubmit> submitOrder(Map<String, Object> map) {
        // Maps submitOrder to saveTakeCareInfo; the emitted TakeCareOrderSubmit matches
        // showOrderSubmit's parameter.
        return ManagerFactory
                .getFactory()
                .getManager(ServiceApi.class)
                .saveTakeCareInfo(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TakeCareOrderSubmit> confirmOrder(Map<String, Object> map) {
        // Maps confirmOrder to changeTakeCareInfo, emitting the same TakeCareOrderSubmit type as
        // submitOrder.
        return ManagerFactory
                .getFactory()
                .getManager(ServiceApi.class)
                .changeTakeCareInfo(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TakeCareChangeDetail> fetchChangeDetail(Map<String, Object> map) {
        // Maps fetchChangeDetail to selectTakeCareInfoForChange, emitting TakeCareChangeDetail.
        return ManagerFactory
                .getFactory()
                .getManager(ServiceApi.class)
                .selectTakeCareInfoForChange(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TakeCareAvailabeBean> fetchAvailable(Map<String, Object> map) {
        // Maps fetchAvailable to hasOngoingTakeCareInfo; its TakeCareAvailabeBean matches
        // showAvailable.
        return ManagerFactory
                .getFactory()
                .getManager(ServiceApi.class)
                .hasOngoingTakeCareInfo(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TakeCareOrderSubmit> payOrder(Map<String, Object> map) {
        // Maps payOrder to reschedulingTakeCare, emitting TakeCareOrderSubmit like the submit and
        // confirm calls.
        return ManagerFactory
                .getFactory()
                .getManager(ServiceApi.class)
                .reschedulingTakeCare(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
