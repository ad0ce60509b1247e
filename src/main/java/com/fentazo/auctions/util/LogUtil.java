/*
 * Thin wrappers over android.util.Log at debug, info and error levels that format the message
 * before logging it.
 */
package com.fentazo.auctions.util;

import android.util.Log;

/**
 * Logcat helpers; a message with arguments is a {@link String#format} pattern.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void LOGD(String tag, String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    /**
     * Log is also given the Throwable, so its stack trace is logged too.
     */
    public static void LOGD(String tag, Throwable cause, String message, Object... args) {
        Log.d(tag, format(message, args), cause);
    }

    public static void LOGI(String tag, String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public static void LOGE(String tag, String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public static void LOGE(String tag, Throwable cause, String message, Object... args) {
        Log.e(tag, format(message, args), cause);
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is logged as it is, so a "%" in it needs no escaping. With
        // arguments, a malformed pattern throws from String.format.
        return args.length == 0 ? message : String.format(message, args);
    }
}
