/*
 * Serves the simple-result model by sending the caller's map to MineApiService.authOperate and
 * returning an Observable of String; no state is kept.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.SimpleResultContract;

import java.util.Map;

import rx.Observable;

public class MineCodeRemote implements SimpleResultContract.Model {

    @Override
    public Observable<String> fetch(Map<String, Object> map) {
        // Passes getNetWorkContorl first, then applies handleResult followed by io_main to the
        // String stream.
        return ManagerFactory.getFactory().getManager(MineApiService.class).authOperate(CacheControllInterceptor
                .getNetWorkContorl(), map).compose(RxHelper.<String>handleResult()).compose(RxSchedulers.<String>io_main());
    }

}
