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
     * Checking and sending the code go to AccountApi. The final submit goes to
     * MineApiService.submitInfo.
     */
    @Override
    public Observable<RegisterCheckCode> requestCheckCode(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class).checkCode(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestSendCode(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class).sendCode(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    /**
     * submitInfo is shared with SimpleResultModel.postFeedback, UserModel.requestUpdateName and
     * LoginModel.requestUpdate. Changing its signature touches all four.
     */
    @Override
    public Observable<String> requestSubmit(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitInfo(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }
}
