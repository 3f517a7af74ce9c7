package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.FeedbackContract;

import java.util.Map;

import rx.Observable;

/**
 * 简单结果判断，意见提交
 */

public class SimpleResultModel implements FeedbackContract.FeedbackModel {
    /**
     * Implements FeedbackContract.FeedbackModel, not SimpleResultContract.Model. submitInfo is
     * shared with UserModel, CodeModel and LoginModel.
     */
    @Override
    public Observable<String> postFeedback(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitInfo(CacheControllInterceptor.getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    /**
     * submitOperation is shared with UserModel.requestUpdatePhone and PayModel.requestOperate.
     */
    @Override
    public Observable<String> postSuggestion(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitOperation(CacheControllInterceptor.getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }
}
