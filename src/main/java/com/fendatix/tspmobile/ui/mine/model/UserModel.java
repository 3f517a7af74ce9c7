package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.bean.UserInfoBean;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.main.api.MainApi;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.UserInfoContract;

import java.util.Map;

import rx.Observable;

/**
 * 用户信息
 */

public class UserModel implements UserInfoContract.UserInfoModel {

    /**
     * Both reads in this model use getCacheControl. The three update calls below use
     * getNetWorkContorl.
     */
    @Override
    public Observable<UserInfoBean> requestUserInfo(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MainApi.class).getUserInfo(CacheControllInterceptor
                .getCacheControl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * VerifyModel.requestOssInfo calls the same getOssInfo with getNetWorkContorl instead. Keep
     * that difference in mind when changing either one.
     */
    @Override
    public Observable<OssBean> requestOssInfo(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).getOssInfo(CacheControllInterceptor
                .getCacheControl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * Name and avatar updates share updateUser, and the phone change starts with the password
     * check of authOperate. The endpoint alone does not tell name and avatar apart; only the
     * params map passed in does.
     */
    @Override
    public Observable<String> requestUpdateName(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).updateUser(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestUpdatePhone(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).authOperate(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestUpdateAvatar(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).updateUser(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    /**
     * The logout calls AccountApi.logout, the same call as PayModel.requestLogout and
     * LoginModel.requestLogout.
     */
    @Override
    public Observable<String> requestLogout(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class).logout(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
