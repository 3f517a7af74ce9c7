/*
 * Declares the MVP roles for the message screen. The presenter fetches a message list and sends
 * two kinds of status request, each with a query map. The model returns each request as an
 * Observable, and the view receives the list, each String result and an unread count.
 */
package com.fendatix.tspmobile.ui.home.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.UserMessageListBean;

import java.util.Map;

import rx.Observable;

/**
 * 用户消息MVP
 */

public interface MessageContract {

    /**
     * Both status calls emit a String. The view has two matching String callbacks,
     * showUpdateResult and showStatusUpdated, plus an int unread count.
     */
    interface MessageModel extends BaseModel {
        Observable<UserMessageListBean> loadMessages(Map<String, Object> queryMap);

        Observable<String> updateMessageStatus(Map<String, Object> queryMapSecond);

        Observable<String> refreshMessageStatus(Map<String, Object> queryMap);
    }

    interface MessageView extends BaseView {
        void showUnreadCount(int i);

        void showMessages(UserMessageListBean carBindBeanList);

        void showUpdateResult(String result);

        void showStatusUpdated(String result);
    }

    /**
     * The type arguments are the view first, then the model; updateMessageStatus and
     * refreshMessageStatus match the model methods of the same names.
     */
    abstract class MessagePresenter extends BasePresenter<MessageView, MessageModel> {
        public abstract void fetchMessages(Map<String, Object> queryMap);

        public abstract void updateMessageStatus(Map<String, Object> queryMapSecond);

        public abstract void refreshMessageStatus(Map<String, Object> queryMap);
    }
}
