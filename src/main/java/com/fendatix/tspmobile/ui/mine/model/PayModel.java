/*
 * Implements UserOperateContract.UserOperateModel with a logout and a password verification. Both
 * pass getNetWorkContorl with the caller's params and compose RxHelper.handleResult and then
 * RxSchedulers.io_main, yielding a String.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.UserOperateContract;

import java.util.Map;

import rx.Observable;

/**
 * 退出登录与登录密码校验model实现
 */

public class PayModel implements UserOperateContract.UserOperateModel {

    /**
     * logout is the same AccountApi call used by UserModel.requestLogout and
     * LoginModel.requestLogout.
     */
    @Override
    public Observable<String> requestLogout(Map<String, Object> params) {
        // Takes the params map as given; this method adds nothing to it.
        return ManagerFactory.getFactory().getManager(AccountApi.class).logout(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * authOperate is shared with UserModel.requestUpdatePhone and
     * SimpleResultModel.requestCheckPassword.
     */
    @Override
    public Observable<String> requestVerifyPassword(Map<String, Object> params) {
        // Only the params map sets this request apart from the other authOperate callers.
        return ManagerFactory.getFactory().getManager(MineApiService.class).authOperate(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
