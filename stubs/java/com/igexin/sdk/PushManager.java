/* Stand-in for Getui's PushManager (com.igexin.sdk): no push connection; keeps a client id per install
   and hands transmit messages from the push cloud stand-in to the app's registered GTIntentService. */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class PushManager {

    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Remembers the context and makes this install's client id (a random id kept in the app's
     * SharedPreferences, so it stays the same across runs). The user push service is not started.
     */
    public void initialize(Context ctx, Class<?> userPushService) {
        context = ctx.getApplicationContext();
        SharedPreferences sp = prefs(context);
        if (sp.getString(KEY_CLIENT_ID, null) == null) {
            sp.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        sendClientId();
    }

    /** Remembers the app's intent service and hands it the client id (onReceiveClientId). */
    public void registerPushIntentService(Context ctx, Class<? extends GTIntentService> cls) {
        context = ctx.getApplicationContext();
        intentService = cls;
        sendClientId();
    }

    /** This install's client id, or null before initialize. */
    public String getClientid(Context ctx) {
        return prefs(ctx).getString(KEY_CLIENT_ID, null);
    }

    /** Receipt for a transmit message (actionId 90001+); there is no cloud to tell, so it is always accepted. */
    public boolean sendFeedbackMessage(Context ctx, String taskId, String messageId, int actionId) {
        return true;
    }

    /**
     * Delivers a transmit message: called by the push cloud stand-in (the TSP server stand-in and
     * the start command's push action). Starts the registered intent service with the message, so
     * its onReceiveMessageData runs as with a real push. Returns false if no intent service is
     * registered (the message is dropped).
     */
    public boolean deliver(Context ctx, byte[] payload) {
        if (intentService == null) {
            return false;
        }
        Intent intent = new Intent(ctx, intentService)
                .setAction(GTIntentService.ACTION_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload)
                .putExtra(GTIntentService.EXTRA_TASK_ID, UUID.randomUUID().toString())
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, UUID.randomUUID().toString())
                .putExtra(GTIntentService.EXTRA_APPID, appId(ctx))
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(ctx))
                .putExtra(GTIntentService.EXTRA_PKG_NAME, ctx.getPackageName());
        ctx.startService(intent);
        return true;
    }

    private void sendClientId() {
        String clientId = getClientid(context);
        if (intentService != null && clientId != null) {
            context.startService(new Intent(context, intentService)
                    .setAction(GTIntentService.ACTION_CLIENT_ID)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The Getui app id, read from the manifest meta-data PUSH_APPID as the real SDK does (null if absent). */
    private static String appId(Context ctx) {
        try {
            Bundle meta = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
