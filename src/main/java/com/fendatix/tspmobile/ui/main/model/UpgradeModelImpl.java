/*
 * Checks for an app upgrade by sending the options map to AccountApi's checkUpgrade with the
 * getCacheControl value, unwrapping the reply to an UpgradeBean with RxHelper.handleResult and
 * applying the RxSchedulers transformer.
 */
package com.fendatix.tspmobile.ui.main.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.UpgradeBean;
import com.fendatix.tspmobile.ui.login.api.AccountApi;
import com.fendatix.tspmobile.ui.main.contract.UpgradeContract;

import java.util.Map;

import rx.Observable;

public class UpgradeModelImpl implements UpgradeContract.UpgradeModel {

    @Override
    public Observable<UpgradeBean> requestUpgrade(Map<String, Object> optons) {
        // The service is looked up through ManagerFactory on every check rather than held in a
        // field.
        return ManagerFactory.getFactory().getManager(AccountApi.class)
                .checkUpgrade(CacheControllInterceptor.getCacheControl(), optons)
                .compose(RxHelper.<UpgradeBean>handleResult()).compose(RxSchedulers.<UpgradeBean>io_main());
    }
}
