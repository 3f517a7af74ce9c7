/*
 * Backs the action model with a single call: the map given to requestAction is passed on to
 * MineApiService.updateUser and the String result comes back as an Observable.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.ActionContract;

import java.util.Map;

import rx.Observable;

public class MineStringRemote implements ActionContract.ActionModel {

    @Override
    public Observable<String> requestAction(Map<String, Object> map) {
        // Uses getNetWorkContorl and the same handleResult-then-io_main chain as the other
        // remotes.
        return ManagerFactory.getFactory().getManager(MineApiService.class).updateUser(CacheControllInterceptor
                .getNetWorkContorl(),map).compose(RxHelper.<String>handleResult()).compose(RxSchedulers
                .<String>io_main());
    }

}
