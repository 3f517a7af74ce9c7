/*
 * Backs both SMS steps with AccountApi: sendSms calls sendSmsAuth and yields a RegisterCheckCode,
 * while verify calls verifyCode and yields a String. Both pass the network cache-control header
 * and apply the same unwrapping and scheduling transformers, each returning its own Observable for
 * a separate subscription.
 */
package com.fendatix.tspmobile.ui.login.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.RegisterCheckCode;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.login.contract.VerificationContract;

import java.util.Map;

import rx.Observable;

/**
 * 通    用: 获取验证码
 */

public class VerificationModelImpl implements VerificationContract.VerificationModel {
    @Override
    public Observable<RegisterCheckCode> sendSms(Map<String, Object>
                                                         params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class)
                .sendSmsAuth(CacheControllInterceptor.getNetWorkContorl(), params)
                .compose(RxHelper.<RegisterCheckCode>handleResult())
                .compose(RxSchedulers.<RegisterCheckCode>io_main());
    }

    @Override
    public Observable<String> verify(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class)
                .verifyCode(CacheControllInterceptor.getNetWorkContorl(), params)
                .compose(RxHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }
}
