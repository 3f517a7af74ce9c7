/*
 * Loads the take-care list by forwarding the caller's map to MineApiService.getTakeCareList and
 * returning an Observable of TakeCareListBean; the class keeps no state.
 */
package com.fendatix.tspmobile.ui.mine.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.TakeCareListBean;
import com.fendatix.tspmobile.ui.mine.api.MineApiService;
import com.fendatix.tspmobile.ui.mine.contract.TakeCareListContract;

import java.util.Map;

import rx.Observable;

public class TakeCareListRemote implements TakeCareListContract.Model {

    @Override
    public Observable<TakeCareListBean> fetch(Map<String,Object> map) {
        // Passes getCacheControl first, then composes handleResult and io_main in that order.
        return ManagerFactory.getFactory().getManager(MineApiService.class).getTakeCareList(CacheControllInterceptor
                .getCacheControl(),map).compose(RxHelper.<TakeCareListBean>handleResult()).compose(RxSchedulers
                .<TakeCareListBean>io_main());
    }
}
