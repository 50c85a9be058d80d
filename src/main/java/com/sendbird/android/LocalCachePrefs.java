/*
 * Keeps one process-wide SharedPreferences handle for the local cache and offers typed read, write
 * and remove helpers over it. init must run first: it opens the preferences on a one-off worker
 * thread and blocks until that finishes, so the field is set when init returns. Until the handle
 * exists, every reader returns its default value and every writer, clearAll and remove does
 * nothing. Calls made before init, or after an init whose task threw, therefore change nothing.
 */
package com.sendbird.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.utils.NamedExecutors;

import j.StateActionTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Holds the local cache SharedPreferences. The SharedPreferences object is initialized in a different thread.
 */
abstract class LocalCachePrefs {

    /**
     * Read by every helper below; it stays null until init's task assigns it, and each helper
     * checks it before use.
     */
    public static SharedPreferences prefs;

    /**
     * Synchronized so two concurrent callers cannot both start opening the preferences; the second
     * one sees the field set and returns at once.
     */
    public static synchronized void init(Context context) {
        // already initialized
        if (prefs != null) return;
        ExecutorService service = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");
        try {
            // get() blocks the caller until the worker has assigned prefs; any exception from
            // opening or waiting is swallowed, which leaves prefs null.
            service.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    prefs = context.getApplicationContext()
                            .getSharedPreferences("com.sendbird.sdk.messaging.local_cache_preference", Context.MODE_PRIVATE);

                    return prefs != null;
                }
            }).get(); // wait initialize in thread
        } catch (Exception ignored) {
        } finally {
            // Runs in finally so the worker thread is released whether the task succeeded or
            // threw.
            service.shutdown();
        }
    }

    public static void clearAll() {
        if (prefs == null) {
            return;
        }

        // apply() updates the in-memory values at once and writes to disk in the background,
        // reporting no result; the put methods below behave the same way.
        prefs.edit().clear().apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        if (prefs == null) {
            return defaultValue;
        }

        return prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        if (prefs == null) {
            return defaultValue;
        }

        return prefs.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getLong(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        if (prefs == null) {
            return defaultValue;
        }

        return prefs.getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean b) {
        if (prefs == null) {
            return;
        }
        StateActionTask.putBoolean(prefs, key, b);
    }

    public static void putInt(String key, int value) {
        if (prefs == null) {
            return;
        }

        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        if (prefs == null) {
            return;
        }

        prefs.edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        if (prefs == null) {
            return;
        }

        prefs.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        if (prefs == null) {
            return;
        }

        // Checking contains first avoids creating an editor and an apply when the key is absent.
        if (prefs.contains(key)) {
            prefs.edit().remove(key).apply();
        }
    }

}
