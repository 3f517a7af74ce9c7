/*
 * Sends the registration map through AccountApi.register with the network cache-control header,
 * using the proxy from ManagerFactory, and returns the resulting Observable to RegisterContract's
 * presenter.
 */
package com.fendatix.tspmobile.ui.login.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.login.contract.RegisterContract;

import java.util.Map;

import rx.Observable;

/**
 * 通    用: 注册
 */

public class RegisterModelImpl implements RegisterContract.RegisterModel {
    
    @Override
    public Observable<LoginResultBean> register(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class)
                .register(CacheControllInterceptor.getNetWorkContorl(), params)
                .compose(RxHelper.<LoginResultBean>handleResult())
                .compose(RxSchedulers.<LoginResultBean>io_main());
    }

}
