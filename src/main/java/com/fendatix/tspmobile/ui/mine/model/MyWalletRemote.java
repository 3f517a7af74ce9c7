/*
 * Loads wallet records page by page: requestWalletRecord passes the page map to
 * MineApiService.getWalletRecord and returns the Observable of MyWalletBean.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.MyWalletBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.WalletContract;

import java.util.Map;

import rx.Observable;

public class MyWalletRemote implements WalletContract.WalletModel {
    @Override
    public Observable<MyWalletBean> requestWalletRecord(Map<String,Object> pageMap) {
        // Same chain as the other list models: getCacheControl first, then handleResult, then
        // io_main.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getWalletRecord(CacheControllInterceptor
                .getCacheControl(), pageMap).compose(RxHelper.<MyWalletBean>handleResult()).compose(RxSchedulers.<MyWalletBean>io_main());
    }
}
