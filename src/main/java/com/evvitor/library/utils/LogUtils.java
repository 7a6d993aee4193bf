/*
 * Sends messages to android.util.Log at a chosen level, but only when the is_test string resource
 * parses as true. Each public wrapper passes its level and an optional throwable to the single
 * private log method.
 */
package com.evvitor.library.utils;

import android.util.Log;

import com.evvitor.library.BasicApplication;
import com.evvitor.library.R;

public class LogUtils {
    private static boolean isTest = true;

    static {
        // Runs on first use of the class and needs BasicApplication.getContext() ready by then.
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other value
        // silences every log call.
        isTest = Boolean.parseBoolean(BasicApplication.getContext().getResources()
                .getString(R.string.is_test));
    }

    public static void verbose(String tag, String message) {
        log(tag, message, Log.VERBOSE, null);
    }

    public static void verbose(String tag, String message, Throwable e) {
        log(tag, message, Log.VERBOSE, e);
    }

    public static void debug(String tag, String message) {
        log(tag, message, Log.DEBUG, null);
    }

    public static void debug(String tag, String message, Throwable e) {
        log(tag, message, Log.DEBUG, e);
    }

    public static void info(String tag, String message) {
        log(tag, message, Log.INFO, null);
    }

    public static void info(String tag, String message, Throwable e) {
        log(tag, message, Log.INFO, e);
    }

    public static void error(String tag, String message) {
        log(tag, message, Log.ERROR, null);
    }

    public static void error(String tag, String message, Throwable e) {
        log(tag, message, Log.ERROR, e);
    }

    /**
     * The wrappers without a throwable pass null for e. A level with no matching case, or any call
     * while isTest is false, writes nothing.
     */
    private static void log(String tag, String message, int logType, Throwable e) {
        if (isTest) {
            switch (logType) {
                case Log.VERBOSE:
                    Log.v(tag, message, e);
                    break;

                case Log.DEBUG:
                    Log.d(tag, message, e);
                    break;

                case Log.INFO:
                    Log.i(tag, message, e);
                    break;

                case Log.WARN:
                    Log.w(tag, message, e);
                    break;

                case Log.ERROR:
                    Log.e(tag, message, e);
                    break;

                default:
                    break;
            }
        }
    }
}
