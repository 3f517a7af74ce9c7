/*
 * Builds the login request: it gets the AccountApi proxy from ManagerFactory, calls login with the
 * network cache-control value and the caller's map, then composes two transformers on the result.
 */
package com.fendatix.tspmobile.ui.login.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.login.contract.LoginContract;

import java.util.Map;

import rx.Observable;

/**
 * 通    用: 登录
 */

public class LoginModelImpl implements LoginContract.LoginModel {

    @Override
    public Observable<LoginResultBean> login(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class)
                .login(CacheControllInterceptor.getNetWorkContorl(), params)
                .compose(RxHelper.<LoginResultBean>handleResult())
                .compose(RxSchedulers.<LoginResultBean>io_main());
    }

}
