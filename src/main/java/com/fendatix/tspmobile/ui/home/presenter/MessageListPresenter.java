/*
 * Drives the message screen. onStart listens for "update_message_list" events carrying an unread
 * count. fetchMessages loads the list with a loading indicator. Two String-returning writes report
 * through different view methods: updateMessageStatus reports to showUpdateResult, and
 * refreshMessageStatus reports to showStatusUpdated. Every subscription is added to mRxManage.
 */
package com.fendatix.tspmobile.ui.home.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.UserMessageListBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.home.contract.MessageContract;

import java.util.Map;

import rx.functions.Action1;

public class MessageListPresenter extends MessageContract.MessagePresenter {
    @Override
    public void onStart() {
        // This onStart does not call super.onStart. The event payload must be an Integer, or the
        // cast throws ClassCastException.
        mRxManage.on("update_message_list", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.showUnreadCount((Integer) o);
            }
        });
    }

    @Override
    public void fetchMessages(Map<String, Object> map) {
        // Loading starts in onStart and stops before the list is shown; errors go to the view
        // as an error tip.
        mRxManage.add(mModel.loadMessages(map).subscribe(new LoadingSubscriber<UserMessageListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text comes from the R.string.loading resource, read through
                // mContext.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void handleData(UserMessageListBean userMessageListBean) {
                LogUtils.logd(userMessageListBean);
                mView.stopLoading();
                mView.showMessages(userMessageListBean);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.logd(message);
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void updateMessageStatus(Map<String, Object> map) {
        // Passes true to LoadingSubscriber. The raw type means the result arrives as Object and is
        // cast to String before it reaches showUpdateResult.
        mRxManage.add(mModel.updateMessageStatus(map).subscribe(new LoadingSubscriber(mContext, true) {
            @Override
            protected void handleData(Object s) {
                handleUpdateResult((String) s);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void handleUpdateResult(String s) {
                mView.showUpdateResult(s);
            }

            @Override
            protected void handleMessage(String message) {
                // Update messages are only logged at debug level.
                LogUtils.logd(message);
            }
        }));
    }

    @Override
    public void refreshMessageStatus(Map<String, Object> map) {
        // Refresh goes through the model's refreshMessageStatus, a different call from
        // updateMessageStatus, and reports through showStatusUpdated.
        mRxManage.add(mModel.refreshMessageStatus(map).subscribe(new LoadingSubscriber(mContext, true) {
            @Override
            protected void handleData(Object s) {
                handleRefreshResult((String) s);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void handleRefreshResult(String s) {
                mView.showStatusUpdated(s);
            }

            @Override
            protected void handleMessage(String message) {
                // Refresh messages are only logged at debug level.
                LogUtils.logd(message);
            }
        }));
    }
}
