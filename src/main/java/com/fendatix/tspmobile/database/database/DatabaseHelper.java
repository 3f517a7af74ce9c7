/*
 * Gives a Realm configuration that stores data in the file named by DB_NAME and leaves every other
 * setting at Realm's defaults.
 */
package com.fendatix.tspmobile.database.database;

import android.content.Context;

import io.realm.RealmConfiguration;

/**
 * The app's local database setup.
 */
public class DatabaseHelper {

    private static final String DB_NAME = "tspmobile.realm";

    public static RealmConfiguration getConfig(Context context) {
        return new RealmConfiguration.Builder().name(DB_NAME).build();
    }
}
