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
 * 充值model实现
 */

public class PayModel implements UserOperateContract.UserOperateModel {

    /**
     * authorize is the same AccountApi call used by UserModel.requestUpdateAvatar and
     * LoginModel.requestDelete.
     */
    @Override
    public Observable<String> requestAuthorize(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(AccountApi.class).authorize(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    /**
     * submitOperation is shared with UserModel.requestUpdatePhone and
     * SimpleResultModel.postSuggestion.
     */
    @Override
    public Observable<String> requestOperate(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitOperation(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }
}
