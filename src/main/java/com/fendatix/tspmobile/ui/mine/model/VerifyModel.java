/*
 * Backs vehicle binding with three MineApiService calls: OSS info, a user image check and the bind
 * submit. Each passes getNetWorkContorl and the caller's params, then composes
 * RxHelper.handleResult and RxSchedulers.io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.UserImgVerifyBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.VehicleBindContract;

import java.util.Map;

import rx.Observable;

/**
 * 验证数据
 */

public class VerifyModel implements VehicleBindContract.VehicleBindModel {
    @Override
    public Observable<OssBean> requestOssInfo(Map<String, Object> params) {
        // UserModel.requestOssInfo calls the same getOssInfo, but with getCacheControl instead of
        // this value.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getOssInfo(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<UserImgVerifyBean> requestVerifyUserImg(Map<String, Object> params) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).verifyUserImg(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<SubmitBindInfoBean> requestSubmitBind(Map<String, Object> params) {
        // The SubmitBindInfoBean reply is the same type that BindInfoSubmitContract.Model.fetch
        // and ViolationListContract2.Model.fetchBind return.
        return ManagerFactory.getFactory().getManager(MineApiService.class).submitBindInfo(CacheControllInterceptor
                .getNetWorkContorl(), params).compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
