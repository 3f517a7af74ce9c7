/*
 * Requests a page of traffic orders by handing the caller's page map to MineApiService.getOrders
 * and returning an Observable of MyTrafficOrderListBean; no fields are kept.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.MyTrafficOrderListBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.TrafficOrderListContract;

import java.util.Map;

import rx.Observable;

public class MyTrafficOrderListRemote implements TrafficOrderListContract.TrafficOrderListModel {
    @Override
    public Observable<MyTrafficOrderListBean> requestTrafficOrders(Map<String,Object> pageMap) {
        // Paging keys live only in pageMap, so the caller decides which page to load;
        // getCacheControl is passed as the first argument.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getOrders(CacheControllInterceptor
                .getCacheControl(), pageMap).compose(RxHelper.<MyTrafficOrderListBean>handleResult()).compose(RxSchedulers.<MyTrafficOrderListBean>io_main());
    }
}
