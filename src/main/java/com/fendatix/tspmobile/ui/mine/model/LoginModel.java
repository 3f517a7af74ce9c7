/*
 * Implements FenceActionContract.FenceActionModel with two String requests: a logout through
 * AccountApi and a gesture flag update through MineApiService.updateUser. Both pass
 * getNetWorkContorl and the caller's params, then compose RxHelper.handleResult and
 * RxSchedulers.io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.FenceActionContract;

import java.util.Map;

import rx.Observable;

/**
 * Holds no fields, so one instance can serve several calls.
 */
public class LoginModel implements FenceActionContract.FenceActionModel {

    /**
     * requestLogout calls AccountApi.logout and requestUpdateGestureFlag calls updateUser. Only the
     * params map sets these apart from the other users of those calls.
     */
    @Override
    public Observable<String> requestLogout(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class).logout(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestUpdateGestureFlag(Map<String, Object> params) {
        // updateUser is also called by CodeModel.requestBindMobile,
        // SimpleResultModel.requestUpdateFlag and UserModel's name and avatar updates.
        return ManagerFactory.getFactory().getManager(MineApiService.class).updateUser(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());

    }
}
