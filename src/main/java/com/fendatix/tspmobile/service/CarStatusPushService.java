package com.fendatix.tspmobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK runs its client in (handed to PushManager.initialize); the messages
 * themselves reach CarIntentService.
 */
public class CarStatusPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
