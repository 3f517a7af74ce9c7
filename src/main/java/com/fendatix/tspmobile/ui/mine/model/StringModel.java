package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.PasswordContract;

import java.util.Map;

import rx.Observable;

/**
 * 密码重置与修改model
 */

public class StringModel implements PasswordContract.PasswordModel {

    /**
     * Reset and change use separate endpoints, resetPassword and changePassword. Both are sent
     * with getNetWorkContorl and both reply with a plain String.
     */
    @Override
    public Observable<String> requestReset(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).resetPassword(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> requestChange(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).changePassword(CacheControllInterceptor
                .getNetWorkContorl(), params).a(RxHelper.handleResult()).a(RxSchedulers.io_main());
    }
}
