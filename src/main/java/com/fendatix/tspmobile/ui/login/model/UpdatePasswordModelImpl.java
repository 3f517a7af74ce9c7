/*
 * Implements the password change by calling AccountApi.updatePasswordAndLogin, so one request both
 * updates the password and returns a LoginResultBean, the same type login returns.
 */
package com.fendatix.tspmobile.ui.login.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.login.contract.UpdatePasswordContract;

import java.util.Map;

import rx.Observable;

/**
 * 通    用: 修改密码
 */

public class UpdatePasswordModelImpl implements UpdatePasswordContract.UpdatePasswordModel {
    @Override
    public Observable<LoginResultBean> updatePassword(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class)
                .updatePasswordAndLogin(CacheControllInterceptor.getNetWorkContorl(), params)
                .compose(RxHelper.<LoginResultBean>handleResult())
                .compose(RxSchedulers.<LoginResultBean>io_main());
    }

}
