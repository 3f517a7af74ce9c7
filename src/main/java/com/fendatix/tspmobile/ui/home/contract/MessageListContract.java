/*
 * Declares the message-list MVP roles with two query-map flows: the model returns a
 * UserMessageListBean Observable for showMessages, and a String Observable from a status update
 * for showUpdateResult.
 */
package com.fendatix.tspmobile.ui.home.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.tspmobile.bean.UserMessageListBean;

import java.util.Map;

import rx.Observable;

/**
 * 用户消息MVP
 */

public interface MessageListContract {

    interface MessageListModel extends BaseModel {
        Observable<UserMessageListBean> loadMessages(Map<String, Object> queryMap);

        Observable<String> updateMessageStatus(Map<String, Object> queryMapSecond);
    }

    /**
     * Does not extend BaseView, so it declares only these two callbacks.
     */
    interface MessageListView {
        void showMessages(UserMessageListBean carBindBeanList);

        void showUpdateResult(String result);
    }

    abstract class MessageListPresenter extends BasePresenter<MessageListView, MessageListModel> {
        public abstract void fetchMessages(Map<String, Object> queryMap);

        public abstract void updateMessageStatus(Map<String, Object> queryMapSecond);
    }
}
