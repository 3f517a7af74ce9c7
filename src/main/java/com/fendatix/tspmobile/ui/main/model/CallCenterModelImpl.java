/*
 * Builds the call-center Observables by looking up the MainApi service through ManagerFactory on
 * every call and sending the caller's options map with the getCacheControl value; each response is
 * unwrapped to its data with RxHelper.handleResult and then passed through the RxSchedulers
 * transformer.
 */
package com.fendatix.tspmobile.ui.main.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.AdvertisementBean;
import com.fendatix.tspmobile.bean.CallCenterBean;
import com.fendatix.tspmobile.ui.main.api.MainApi;
import com.fendatix.tspmobile.ui.main.contract.CallCenterContract;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CallCenterModelImpl implements CallCenterContract.CallCenterModel {

    @Override
    public Observable<List<AdvertisementBean>> requestAdvertisements(Map<String, Object> options) {
        // handleResult comes first because it turns the wrapped response into the bare list, the
        // type the scheduler transformer is declared for.
        return ManagerFactory.getFactory().getManager(MainApi.class)
                .getAdvertisements(CacheControllInterceptor.getCacheControl(), options)
                .compose(RxHelper.<List<AdvertisementBean>>handleResult()).compose(RxSchedulers.<List<AdvertisementBean>>io_main());
    }

    @Override
    public Observable<CallCenterBean> requestCallCenter(Map<String, Object> options) {
        return ManagerFactory.getFactory().getManager(MainApi.class)
                .getCallCenter(CacheControllInterceptor.getCacheControl(), options)
                .compose(RxHelper.<CallCenterBean>handleResult()).compose(RxSchedulers.<CallCenterBean>io_main());
    }
}
