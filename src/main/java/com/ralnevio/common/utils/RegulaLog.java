package com.ralnevio.common.utils;

import android.util.Log;

/**
 * The document reader's log: debug lines, errors and stack traces go to the Android log under one
 * tag. The calls without arguments, made from catch blocks, log where they were called from.
 */
public final class RegulaLog {
    private static final String TAG = "RegulaLog";

    private RegulaLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(Throwable throwable) {
        Log.d(TAG, String.valueOf(throwable), throwable);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError() {
        Log.e(TAG, "Error", new Throwable());
    }

    public static void logException() {
        Log.e(TAG, "Exception", new Throwable());
    }

    public static void printStackTrace() {
        Log.e(TAG, "Stack trace", new Throwable());
    }
}
