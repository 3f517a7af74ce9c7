// Installs a default uncaught-exception handler that reports to a callback first.
package com.fendatix.commons.commonutils;

public class CrashHandler {

    /**
     * The callback runs on the crashing thread, then the previous default handler (if any) runs.
     */
    public static void init(final Thread.UncaughtExceptionHandler callback) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                callback.uncaughtException(thread, throwable);
            } finally {
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
