/*
 * Updates the drive trace status for NavigationContract.NavigationModel through one MineApiService
 * call, composed with RxHelper.handleResult and then RxSchedulers.io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.NavigationContract;

import java.util.Map;

import rx.Observable;

/**
 * 行程记录开关model
 */

public class TokenModel implements NavigationContract.NavigationModel {
    /**
     * Implements NavigationContract.NavigationModel. updateDriveTrace is sent with
     * getNetWorkContorl and replies with a plain String.
     */
    @Override
    public Observable<String> requestTraceStatus(Map<String, Object> params) {
        // The caller's params are forwarded without changes, so any status field the endpoint
        // expects must already be in the map.
        return ManagerFactory.getFactory().getManager(MineApiService.class).updateDriveTrace(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
