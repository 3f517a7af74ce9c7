/*
 * Implements the take-care detail model with two independent network calls that share no state:
 * fetchDetail reads a detail through MineApiService, and submitOrder sends the caller's map
 * through ServiceApi. Both pass getCacheControl and apply handleResult then io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.TakeCareDetailBean;
import com.fendatix.tspmobile.bean.TakeCareOrderSubmit;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.TakeCareDetailContract;
import com.fendatix.tspmobile.ui.service.api.ServiceApi;

import java.util.Map;

import rx.Observable;

public class TakeCareRemote implements TakeCareDetailContract.Model {

    @Override
    public Observable<TakeCareDetailBean> fetchDetail(Map<String,Object> map) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).getTakeCareDetail(CacheControllInterceptor
                .getCacheControl(),map).compose(RxHelper.<TakeCareDetailBean>handleResult()).compose(RxSchedulers
                .<TakeCareDetailBean>io_main());
    }

    @Override
    public Observable<TakeCareOrderSubmit> submitOrder(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(ServiceApi.class).cancelTakeCareInfo(CacheControllInterceptor
                .getCacheControl(),map).compose(RxHelper.<TakeCareOrderSubmit>handleResult()).compose(RxSchedulers
                .<TakeCareOrderSubmit>io_main());
    }
}
