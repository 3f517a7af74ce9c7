/*
 * Backs the traffic-order pay model with three MineApiService calls, each fed a caller-built map:
 * fetchConfirm calls getPreOrder, fetchPay calls payOrder, and fetchPayState calls
 * getOrderPayState. The class holds no state, so any order between these calls is left to the
 * caller; each one passes getCacheControl and composes handleResult then io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.TrafficOrderConfirmBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayStateBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.TrafficOrderPayContract;

import java.util.Map;

import rx.Observable;

public class TrafficOrderRemote implements TrafficOrderPayContract.Model {

    @Override
    public Observable<TrafficOrderConfirmBean> fetchConfirm(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).getPreOrder(CacheControllInterceptor
                .getCacheControl(),map).compose(RxHelper.<TrafficOrderConfirmBean>handleResult()).compose(RxSchedulers
                .<TrafficOrderConfirmBean>io_main());
    }

    @Override
    public Observable<TrafficOrderPayBean> fetchPay(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).payOrder(CacheControllInterceptor
                .getCacheControl(),map).compose(RxHelper.<TrafficOrderPayBean>handleResult()).compose(RxSchedulers
                .<TrafficOrderPayBean>io_main());
    }

    @Override
    public Observable<TrafficOrderPayStateBean> fetchPayState(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).getOrderPayState(CacheControllInterceptor
                .getCacheControl(),map).compose(RxHelper.<TrafficOrderPayStateBean>handleResult()).compose(RxSchedulers
                .<TrafficOrderPayStateBean>io_main());
    }
}
