/*
 * Sends two String requests through MineApiService: a flag update via updateUser and a password
 * check via authOperate. Both pass getNetWorkContorl with the caller's params and compose
 * RxHelper.handleResult and then RxSchedulers.io_main.
 */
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
 * 简单结果判断，密码校验与指纹/手势开关更新
 */

public class SimpleResultModel implements FeedbackContract.FeedbackModel {
    /**
     * Implements FeedbackContract.FeedbackModel, not SimpleResultContract.Model. updateUser is
     * shared with UserModel, CodeModel and LoginModel.
     */
    @Override
    public Observable<String> requestUpdateFlag(Map<String, Object> params) {
        // Only the params map decides which flag changes, because the endpoint is the same one
        // used for name, avatar and mobile updates.
        return ManagerFactory.getFactory().getManager(MineApiService.class).updateUser(CacheControllInterceptor.getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * authOperate is shared with UserModel.requestUpdatePhone and PayModel.requestVerifyPassword.
     */
    @Override
    public Observable<String> requestCheckPassword(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).authOperate(CacheControllInterceptor.getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
