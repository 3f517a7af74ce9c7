/*
 * Requests evaluation options and an evaluation from MineApiService. Both pass getCacheControl and
 * are composed with RxHelper.handleResult and then RxSchedulers.io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.EvaluateBean;
import com.fendatix.tspmobile.bean.EvaluateOptionBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.EvaluateContract;

import java.util.Map;

import rx.Observable;

/**
 * 评价model
 */

public class EvaluateModel implements EvaluateContract.EvaluateModel {

    /**
     * Takes no params. getEvaluateOptions is called with only the cache control value.
     */
    @Override
    public Observable<EvaluateOptionBean> requestEvaluateOptions() {
        return ManagerFactory.getFactory().getManager(MineApiService.class).getEvaluateOptions(CacheControllInterceptor
                .getCacheControl()).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<EvaluateBean> requestEvaluate(Map<String, Object> params) {
        // Forwards the caller's params to getEvaluate alongside getCacheControl; the reply is an
        // EvaluateBean.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getEvaluate(CacheControllInterceptor
                .getCacheControl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());

    }
}
