/*
 * Submits a service request by calling MineApiService.submitFeedback with getCacheControl and the
 * caller's params, composed with RxHelper.handleResult and then RxSchedulers.io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.ServiceRequestContract;

import java.util.Map;

import rx.Observable;

/**
 * 服务请求提交的结果
 */

public class SubmitResultModel implements ServiceRequestContract.ServiceRequestModel {
    @Override
    public Observable<String> requestServiceRequest(Map<String, Object> params) {
        // requestServiceRequest maps onto submitFeedback, so the String reply is the result of
        // that feedback submit.
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitFeedback(
                CacheControllInterceptor.getCacheControl(), params
        ).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
