/*
 * Backs a phone code check in three steps: sending an SMS code, verifying it and the bind call.
 * Each step is one service call that gets the getNetWorkContorl value and the caller's params,
 * then is composed with RxHelper.handleResult and RxSchedulers.io_main. Only the send step yields
 * a typed bean, RegisterCheckCode; the other two yield String.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.RegisterCheckCode;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.RegisterCheckContract;

import java.util.Map;

import rx.Observable;

/**
 * 验证码Model
 */

public class CodeModel implements RegisterCheckContract.RegisterCheckModel {
    /**
     * Requesting and verifying the code go to AccountApi. The final bind goes to
     * MineApiService.updateUser.
     */
    @Override
    public Observable<RegisterCheckCode> requestCheckCode(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class).sendSmsAuth(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestVerifyCode(Map<String, Object> params) {
        // Uses the same AccountApi service and getNetWorkContorl value as the send step; only the
        // endpoint and the String reply differ.
        return ManagerFactory.getFactory().getManager(AccountApi.class).verifyCode(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * updateUser is shared with SimpleResultModel.requestUpdateFlag, UserModel.requestUpdateName and
     * LoginModel.requestUpdateGestureFlag. Changing its signature touches all four.
     */
    @Override
    public Observable<String> requestBindMobile(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).updateUser(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
