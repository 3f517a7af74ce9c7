/*
 * Provides messages for the message screen through HomeApi, with one read and two status writes.
 * The reads pass getCacheControl and the writes pass getNetWorkContorl. updateMessageStatus and
 * refreshMessageStatus take the same map shape but reach different endpoints, updateMessageStatus
 * and updateMessageStatusSecond.
 */
package com.fendatix.tspmobile.ui.home.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.UserMessageListBean;
import com.fendatix.tspmobile.ui.home.api.HomeApi;
import com.fendatix.tspmobile.ui.home.contract.MessageContract;

import java.util.Map;

import rx.Observable;

public class MessageListRemote implements MessageContract.MessageModel {
    @Override
    public Observable<UserMessageListBean> loadMessages(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(HomeApi.class).getUserMessages(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> updateMessageStatus(Map<String, Object> map) {
        // Goes to HomeApi.updateMessageStatus. Compare refreshMessageStatus below, which goes to
        // the second endpoint.
        return ManagerFactory.getFactory().getManager(HomeApi.class).updateMessageStatus(CacheControllInterceptor.getNetWorkContorl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> refreshMessageStatus(Map<String, Object> map) {
        // Goes to updateMessageStatusSecond, the same endpoint that
        // MessageCountRemote.updateMessageStatus uses.
        return ManagerFactory.getFactory().getManager(HomeApi.class).updateMessageStatusSecond(CacheControllInterceptor.getNetWorkContorl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
