/*
 * Implements the violation-list model with two calls sharing no state: fetchBind forwards the
 * caller's map to MineApiService.unbindVehicle, and fetchViolations forwards it to
 * ServiceApi.getViolationList. Both pass getNetWorkContorl and apply handleResult then io_main.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.ViolationListContract2;
import com.fendatix.tspmobile.ui.service.api.ServiceApi;

import java.util.Map;

import rx.Observable;

public class ViolationRemote implements ViolationListContract2.Model {

    @Override
    public Observable<SubmitBindInfoBean> fetchBind(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(MineApiService.class).unbindVehicle(CacheControllInterceptor
                .getNetWorkContorl(),map).compose(RxHelper.<SubmitBindInfoBean>handleResult()).compose(RxSchedulers
                .<SubmitBindInfoBean>io_main());
    }

    @Override
    public Observable<ViolationListBean> fetchViolations(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(ServiceApi.class).getViolationList(CacheControllInterceptor
                .getNetWorkContorl(),map).compose(RxHelper.<ViolationListBean>handleResult()).compose(RxSchedulers
                .<ViolationListBean>io_main());
    }
}
