/*
 * Loads a TakeCareClockBean by posting the caller's map to HomeApi.postTakeCareClock, and returns
 * the result through handleResult and io_main.
 */
package com.fendatix.tspmobile.ui.home.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.TakeCareClockBean;
import com.fendatix.tspmobile.ui.home.api.HomeApi;
import com.fendatix.tspmobile.ui.home.contract.TakeCareClockContract;

import java.util.Map;

import rx.Observable;

public class TakeCareClockRemote implements TakeCareClockContract.TakeCareClockModel {

    @Override
    public Observable<TakeCareClockBean> loadTakeCareClock(Map<String, Object> map) {
        // This call is a post, yet it passes getCacheControl like the read calls rather than
        // getNetWorkContorl.
        return ManagerFactory.getFactory().getManager(HomeApi.class).postTakeCareClock(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
