/*
 * Keeps one static reference to the running Application, set in onCreate, so the static getters
 * return null until onCreate has run. The same onCreate builds the disk cache under the app's
 * cache directory and registers lifecycle callbacks that keep the started-activity count. The
 * token calls read and write one private preferences file each time they are called.
 */
package com.fendatix.commons.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.File;

/**
 * Base application: global context, persisted login token, started-activity count and the
 * on-disk cache.
 */
public class BaseApplication extends Application {

    private static final String PREFS = "base_app";
    private static final String KEY_TOKEN = "token";

    private static BaseApplication instance;

    private int appCount;
    private DiskCache cache;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in every process of the app.
        instance = this;
        // The DiskCache constructor creates this folder when it does not exist.
        cache = new DiskCache(new File(getCacheDir(), "DiskCache"));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Each start is matched by a later stop. Because the next activity starts before
                // the previous one stops, the count does not drop to 0 while moving between
                // activities.
                appCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getAppContext() {
        return instance;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /** The saved login token, or null. */
    public String getDefaultToken() {
        // The key is absent after removeToken, so this returns null again.
        return prefs().getString(KEY_TOKEN, null);
    }

    public void setDefaultToken(String token) {
        // apply writes to disk in the background, but getDefaultToken sees the new value at once.
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public void removeToken() {
        prefs().edit().remove(KEY_TOKEN).apply();
    }

    /** Number of started activities: 0 means the app is in the background. */
    public int getAppCount() {
        return appCount;
    }

    public DiskCache getCache() {
        return cache;
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
