package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.FenceActionContract;

import java.util.Map;

import rx.Observable;

/**
 * Implements FenceActionContract.FenceActionModel entirely through shared endpoints.
 */
public class LoginModel implements FenceActionContract.FenceActionModel {

    /**
     * requestDelete calls AccountApi.authorize and requestUpdate calls submitInfo. Only the params
     * map sets these apart from the other users of those calls.
     */
    @Override
    public Observable<String> requestDelete(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class).authorize(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestUpdate(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitInfo(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());

    }
}
