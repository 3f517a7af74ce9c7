/* Stand-in for Getui's GTIntentService (com.igexin.sdk): an IntentService that turns the intents
   PushManager starts it with into the app's callbacks. */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    static final String ACTION_MESSAGE_DATA = "com.igexin.sdk.action.MESSAGE_DATA";
    static final String EXTRA_PAYLOAD = "payload";
    static final String EXTRA_TASK_ID = "taskId";
    static final String EXTRA_MESSAGE_ID = "messageId";
    static final String EXTRA_APPID = "appid";
    static final String EXTRA_CLIENT_ID = "clientId";
    static final String EXTRA_PKG_NAME = "pkgName";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only client-id and transmit-message intents become callbacks; the real Getui service
        // also calls onReceiveServicePid, onReceiveOnlineState, onReceiveCommandResult and the
        // notification callbacks, which this stub never calls.
        if (ACTION_CLIENT_ID.equals(intent.getAction())) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        } else if (ACTION_MESSAGE_DATA.equals(intent.getAction())) {
            onReceiveMessageData(this, new GTTransmitMessage(
                    intent.getStringExtra(EXTRA_APPID),
                    intent.getStringExtra(EXTRA_TASK_ID),
                    intent.getStringExtra(EXTRA_MESSAGE_ID),
                    intent.getByteArrayExtra(EXTRA_PAYLOAD),
                    intent.getStringExtra(EXTRA_PKG_NAME),
                    intent.getStringExtra(EXTRA_CLIENT_ID)));
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
