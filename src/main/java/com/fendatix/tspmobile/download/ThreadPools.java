/*
 * Holds two process-wide pools created on first request under the class lock: a general pool of
 * five threads and a download pool of three, used by ApkUpdater.
 */
package com.fendatix.tspmobile.download;

public class ThreadPools {
    static ThreadPoolManager generalPool;
    public static ThreadPoolManager getGeneralPool() {
        if (generalPool == null) {
            synchronized (ThreadPools.class) {
                if (generalPool == null) {
                    // Arguments are (max, core); equal values give a fixed-size pool.
                    generalPool = new ThreadPoolManager(5,5);
                }
            }
        }
        return generalPool;
    }

    static ThreadPoolManager downloadPool;
    public static ThreadPoolManager getDownloadPool() {
        if (downloadPool == null) {
            synchronized (ThreadPools.class) {
                if (downloadPool == null) {
                    downloadPool = new ThreadPoolManager(3,3);
                }
            }
        }
        return downloadPool;
    }
}
