/*
 * Fetches one rescue detail: requestRescueDetail forwards the caller's map to
 * MineApiService.getRescueDetail and returns an Observable of RescueDetailBean.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.RescueDetailBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.RescueDetailContract;

import java.util.Map;

import rx.Observable;

public class RescueDetailRemote implements RescueDetailContract.RescueDetailModel {

    @Override
    public Observable<RescueDetailBean> requestRescueDetail(Map<String,Object> map) {
        // Although it is a detail fetch, it passes getNetWorkContorl rather than getCacheControl;
        // the map is passed through unchanged, then handleResult and io_main are applied in that
        // order.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getRescueDetail(CacheControllInterceptor
                .getNetWorkContorl(),map).compose(RxHelper.<RescueDetailBean>handleResult()).compose(RxSchedulers
                .<RescueDetailBean>io_main());
    }
}
