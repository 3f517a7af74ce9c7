/*
 * Implements the maintain-item model with a single call to getMaintainItems on MineApiService, not
 * ServiceApi. It passes the current cache-control value and the caller's map, composes
 * RxHelper.handleResult then RxSchedulers.io_main, and returns the Observable unsubscribed.
 */
package com.fendatix.tspmobile.ui.service.d;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.MaitainItemBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.service.c.MaintainItemContract;

import java.util.Map;

import rx.Observable;

public class MaintainItemRemote implements MaintainItemContract.MaintainItemModel {
    @Override
    public Observable<MaitainItemBean> fetchMaintainItems(Map<String, Object> map) {
        return ManagerFactory.getFactory()
                .getManager(MineApiService.class)
                .getMaintainItems(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
