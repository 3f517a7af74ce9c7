/*
 * Provides message-list data: loading a user's messages and updating a message's status through
 * HomeApi. MessageListRemote also has a loadMessages method, and it is built in exactly the same
 * way.
 */
package com.fendatix.tspmobile.ui.home.model;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.ManagerFactory;
import com.fendatix.commons.baserx.RxHelper;
import com.fendatix.commons.baserx.RxSchedulers;
import com.fendatix.tspmobile.bean.UserMessageListBean;
import com.fendatix.tspmobile.ui.home.api.HomeApi;
import com.fendatix.tspmobile.ui.home.contract.MessageListContract;

import java.util.Map;

import rx.Observable;

public class MessageCountRemote implements MessageListContract.MessageListModel {
    @Override
    public Observable<UserMessageListBean> loadMessages(Map<String, Object> map) {
        return ManagerFactory.getFactory().getManager(HomeApi.class).getUserMessages(CacheControllInterceptor.getCacheControl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> updateMessageStatus(Map<String, Object> map) {
        // The update goes to updateMessageStatusSecond, the endpoint MessageListRemote uses for
        // refreshMessageStatus, rather than the updateMessageStatus endpoint. It passes
        // getNetWorkContorl.
        return ManagerFactory.getFactory().getManager(HomeApi.class).updateMessageStatusSecond(CacheControllInterceptor.getNetWorkContorl(), map)
                .compose(RxHelper.handleResult()).compose(RxSchedulers.io_main());
    }
}
