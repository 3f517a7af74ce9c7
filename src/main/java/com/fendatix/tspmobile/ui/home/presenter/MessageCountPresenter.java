/*
 * Sends message-status updates and reports each result to the view's showUpdateResult. Of its
 * methods, only updateMessageStatus subscribes to anything; onStart and fetchMessages have empty
 * bodies.
 */
package com.fendatix.tspmobile.ui.home.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.home.contract.MessageListContract;

import java.util.Map;

public class MessageCountPresenter extends MessageListContract.MessageListPresenter {
    @Override
    public void onStart() {
    }

    @Override
    public void fetchMessages(Map<String, Object> map) {
    }

    @Override
    public void updateMessageStatus(Map<String, Object> map) {
        // The raw LoadingSubscriber makes handleData receive Object, which is cast to String. This
        // presenter passes false, whereas MessageListPresenter's update passes true.
        mRxManage.add(mModel.updateMessageStatus(map).subscribe(new LoadingSubscriber(mContext, false) {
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
                // Messages are only logged at debug level.
                LogUtils.logd(message);
            }
        }));
    }
}
