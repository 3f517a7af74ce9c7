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
        return ManagerFactory.getFactory().getManager(MainApi.class).fetchUserInfo(CacheControllInterceptor
                .getCacheControl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    /**
     * VerifyModel.requestOssInfo calls the same fetchOssInfo with getNetWorkContorl instead. Keep
     * that difference in mind when changing either one.
     */
    @Override
    public Observable<OssBean> requestOssInfo(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).fetchOssInfo(CacheControllInterceptor
                .getCacheControl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    /**
     * Name, phone and avatar updates go through shared endpoints. The endpoint alone does not tell
     * them apart; only the params map passed in does.
     */
    @Override
    public Observable<String> requestUpdateName(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitInfo(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestUpdatePhone(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitOperation(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    /**
     * The avatar update calls AccountApi.authorize, the same call as PayModel.requestAuthorize and
     * LoginModel.requestDelete.
     */
    @Override
    public Observable<String> requestUpdateAvatar(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class).authorize(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }
}
