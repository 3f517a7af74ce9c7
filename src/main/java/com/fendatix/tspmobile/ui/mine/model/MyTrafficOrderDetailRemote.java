/*
 * Fetches the detail of one traffic order: the caller's map is passed to
 * MineApiService.getOrderDetails and the reply arrives as an Observable of
 * MyTrafficOrderDetailBean.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.MyTrafficOrderDetailBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.TrafficOrderDetailContract;

import java.util.Map;

import rx.Observable;

public class MyTrafficOrderDetailRemote implements TrafficOrderDetailContract.Model {

    @Override
    public Observable<MyTrafficOrderDetailBean> fetchDetail(Map<String, Object> map) {
        // This detail request passes getCacheControl, and handleResult is composed before io_main,
        // so subscribers see the stream only after both transformers.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getOrderDetails(CacheControllInterceptor
                .getCacheControl(),map).compose(RxHelper.<MyTrafficOrderDetailBean>handleResult()).compose(RxSchedulers
                .<MyTrafficOrderDetailBean>io_main());
    }
}
