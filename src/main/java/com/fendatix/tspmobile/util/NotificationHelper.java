/*
 * Posts notifications through a lazily created singleton that reuses one
 * NotificationCompat.Builder. The shorter createNotification overloads fill in a null content
 * intent, an empty ticker and empty content info, and all of them end in the full version. That
 * version rewrites title, text, icons, intent, ticker and info on every call, so nothing carries
 * over between posts. Each post gets a new id, so earlier notifications stay visible instead of
 * being replaced.
 */
package com.fendatix.tspmobile.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.fendatix.tspmobile.app.AppApplication;

public class NotificationHelper {


    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private Context context;

    /**
     * Incremented before each post, so the first notification gets id 1.
     */
    private int notificationId = 0;
    private NotificationManager notificationManager;
    private Notification notification;
    private NotificationCompat.Builder builder;

    private static NotificationHelper instance;

    private NotificationHelper(Context context) {
        this.context = context;

        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder = new NotificationCompat.Builder(this.context);

    }

    /**
     * Double-checked locking builds the instance once. The context from the first call is kept for
     * the singleton's lifetime, and later context arguments are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    public void showNotification(String title, String content, int largeIcon, int smallIcon) {
        createNotification(title, content, largeIcon, smallIcon, false);
    }

    public Notification createNotification(String title, String expandableContent, int largeIcon, int smallIcon, boolean keepForeground) {
        return this.createNotification(title, expandableContent, largeIcon, smallIcon, keepForeground, null);

    }

    public Notification createNotification(String title, String expandableContent, int largeIcon, int smallIcon, boolean keepForeground, android.app.PendingIntent intent) {
        return this.createNotification(title, expandableContent, largeIcon, smallIcon, keepForeground, intent, "");
    }

    public Notification createNotification(String title, String expandableContent, int largeIcon, int smallIcon, boolean keepForeground, android.app.PendingIntent intent,
                                           String note) {
        return this.createNotification(title, expandableContent, largeIcon, smallIcon, keepForeground, intent, note, "");
    }

    public Notification createNotification(String title, String expandableContent, int largeIcon, int smallIcon, boolean keepForeground, android.app.PendingIntent intent,
                                           String note, String info) {


        // Returns null and posts nothing when the title or the content is null or empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(expandableContent)) {
            return null;
        }
        builder.setContentTitle(title);

        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));

        builder.setContentText(expandableContent);

        if (intent != null) {
            builder.setContentIntent(intent);
        }

        builder.setContentInfo(info);
        builder.setSmallIcon(smallIcon);
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(note);

        // An ongoing notification cannot be swiped away, but auto-cancel still removes it when its
        // content intent is tapped.
        builder.setOngoing(keepForeground);
        builder.setAutoCancel(true);
        builder.setContentIntent(intent);
        notificationId++;

        notification = builder.build();
        // Set after build so the notification plays the default sound, vibration and lights.
        notification.defaults = Notification.DEFAULT_ALL;

        notificationManager.notify(notificationId, notification);
        return notification;
    }

    /**
     * 检测通知是否开启
     *
     * @return
     */
    public static boolean areNotificationsEnabled2() {
        // Reports whether the user has notifications enabled for the whole app, checked against
        // the application instance.
        NotificationManagerCompat manager = NotificationManagerCompat.from(AppApplication.getInstance());
        return manager.areNotificationsEnabled();
    }
}
