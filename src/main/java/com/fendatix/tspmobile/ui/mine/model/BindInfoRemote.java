/*
 * Supplies the bind-info submit model: each fetch forwards the caller's parameter map to
 * MineApiService.submitBindInfo and hands back the resulting Observable, keeping no state between
 * calls.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.BindInfoSubmitContract;

import java.util.Map;

import rx.Observable;

public class BindInfoRemote implements BindInfoSubmitContract.Model {

    @Override
    public Observable<SubmitBindInfoBean> fetch(Map<String, Object> map) {
        // The map goes through unchanged with the getNetWorkContorl value; handleResult is
        // composed before io_main, so the io_main transformer wraps the already handled stream.
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitBindInfo(CacheControllInterceptor
                .getNetWorkContorl(), map).compose(RxHelper.<SubmitBindInfoBean>handleResult()).compose(RxSchedulers.<SubmitBindInfoBean>io_main());
    }

}
