/*
 * Loads TakeCareRecordBean records by posting the caller's map to HomeApi.postTakeCareRecords, and
 * returns the result through handleResult and io_main.
 */
package com.fendatix.tspmobile.ui.home.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.TakeCareRecordBean;
import com.fendatix.tspmobile.ui.home.api.HomeApi;
import com.fendatix.tspmobile.ui.home.contract.TakeCareRecordContract;

import java.util.Map;

import rx.Observable;

public class TakeCareRecordRemote implements TakeCareRecordContract.TakeCareRecordModel {

    @Override
    public Observable<TakeCareRecordBean> loadTakeCareRecords(Map<String, Object> map) {
        // As with the clock call, this post passes getCacheControl rather than getNetWorkContorl.
        return ManagerFactory.getFactory().getManager(HomeApi.class).postTakeCareRecords(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
