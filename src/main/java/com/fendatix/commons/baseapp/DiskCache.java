package com.fendatix.commons.baseapp;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small file-backed key/value cache: one file per key holding the value and its expiry time.
 */
public class DiskCache {

    private static final String TAG = "DiskCache";

    private final File dir;

    DiskCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /** Stores the value with no expiry. */
    public void put(String key, Serializable value) {
        write(key, value, 0);
    }

    /** Stores the value for saveSeconds seconds. */
    public void put(String key, Serializable value, long saveSeconds) {
        write(key, value, System.currentTimeMillis() + saveSeconds * 1000);
    }

    /** The stored String, or null if missing, expired or not a String. */
    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    /** The stored value, or null if missing or expired. */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            long expiresAt = in.readLong();
            if (expiresAt != 0 && System.currentTimeMillis() > expiresAt) {
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            Log.e(TAG, "read " + key, e);
            return null;
        }
    }

    public void remove(String key) {
        file(key).delete();
    }

    private void write(String key, Serializable value, long expiresAt) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(expiresAt);
            out.writeObject(value);
        } catch (Exception e) {
            Log.e(TAG, "write " + key, e);
        }
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
