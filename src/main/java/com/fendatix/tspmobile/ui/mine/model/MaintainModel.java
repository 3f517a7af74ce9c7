/*
 * Fetches a maintenance detail and submits a maintenance order through MineApiService. Each
 * forwards the caller's params and composes RxHelper.handleResult and then RxSchedulers.io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.MaintainDetailBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.MaintainDetailContract;

import java.util.Map;

import rx.Observable;

/**
 * 保养信息获取model
 */

public class MaintainModel implements MaintainDetailContract.MaintainDetailModel {
    @Override
    public Observable<MaintainDetailBean> requestMaintainDetail(Map<String, Object> params) {
        // Yields a MaintainDetailBean, while the submit below yields a String.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getMaintainDetail(CacheControllInterceptor
                .getCacheControl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestMaintainSubmit(Map<String, Object> params) {
        // The submit, insertMaintainOrder, passes getCacheControl like the detail fetch.
        // Submit-style calls in other models here, such as StringModel, pass getNetWorkContorl
        // instead.
        return ManagerFactory.getFactory().getManager(MineApiService.class).insertMaintainOrder(CacheControllInterceptor
                .getCacheControl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
