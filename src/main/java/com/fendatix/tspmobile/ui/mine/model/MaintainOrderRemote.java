/*
 * Loads one page of maintenance orders by passing the caller's page map to
 * MineApiService.getMaintainOrders and returning the Observable built from it; the class holds no
 * fields, so calls are independent.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.MaintainOrderBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.MaintainOrderListContract;

import java.util.Map;

import rx.Observable;

public class MaintainOrderRemote implements MaintainOrderListContract.MaintainOrderListModel {
    @Override
    public Observable<MaintainOrderBean> requestMaintainOrders(Map<String,Object> pageMap) {
        // Unlike the submit-style models here, this call passes getCacheControl rather than
        // getNetWorkContorl as the first argument.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getMaintainOrders(CacheControllInterceptor
                .getCacheControl(), pageMap).compose(RxHelper.<MaintainOrderBean>handleResult()).compose(RxSchedulers.<MaintainOrderBean>io_main());
    }
}
