/*
 * Loads points records by forwarding the caller's page map to MineApiService.getPointsRecord and
 * returning an Observable of PointsBean, with no stored state.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.PointsBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.PointsContract;

import java.util.Map;

import rx.Observable;

public class PointsRemote implements PointsContract.PointsModel {
    @Override
    public Observable<PointsBean> requestPointsRecord(Map<String,Object> pageMap) {
        // Each call asks ManagerFactory for the MineApiService manager afresh and passes
        // getCacheControl before the map.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getPointsRecord(CacheControllInterceptor
                .getCacheControl(), pageMap).compose(RxHelper.<PointsBean>handleResult()).compose(RxSchedulers.<PointsBean>io_main());
    }
}
