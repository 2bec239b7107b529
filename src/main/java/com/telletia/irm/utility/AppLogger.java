/*
 * Static wrappers over android.util.Log for info and error messages, with a fixed tag when the
 * caller gives none.
 */
package com.telletia.irm.utility;

import android.util.Log;

public final class AppLogger {

    /**
     * Used only by the one-argument i.
     */
    private static final String TAG = "IRM";

    private AppLogger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
