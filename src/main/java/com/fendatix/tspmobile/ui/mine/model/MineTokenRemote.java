/*
 * Implements the service-commit model by forwarding the caller's map to
 * MineApiService.getNavigationDestination and returning the String Observable it yields.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.ServiceCommitContract;

import java.util.Map;

import rx.Observable;

public class MineTokenRemote implements ServiceCommitContract.ServiceCommitModel {

    @Override
    public Observable<String> requestServiceCommit(Map<String, Object> map) {
        // The map is neither checked nor copied here, so any required keys must already be set by
        // the caller before requestServiceCommit runs.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getNavigationDestination(CacheControllInterceptor
                .getNetWorkContorl(), map).compose(RxHelper.<String>handleResult()).compose(RxSchedulers.<String>io_main());
    }

}
