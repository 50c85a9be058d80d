/*
 * Each public method fixes a severity and hands off to log. That method builds one LogEntry,
 * prints it to the Android log and may pass it to the registered listener. The listener and its
 * threshold are static state that setListener writes and log reads under the same class lock.
 */
package aero.ies.passengeridentity.mobilesdk.log;

import aero.ies.passengeridentity.mobilesdk.log.interfaces.LoggerListener;
import aero.ies.passengeridentity.mobilesdk.log.model.LogEntry;
import aero.ies.passengeridentity.mobilesdk.log.model.enums.Severity;
import android.util.Log;

/**
 * The passenger-identity SDK's log: every entry goes to the Android log, and to the listener that the
 * host app set when the entry is at least as serious as the listener's severity.
 */
public final class Logger {
    /**
     * The Android log tag for every entry, whatever its severity.
     */
    private static final String TAG = "MobileSDK";
    /**
     * This threshold has no effect until setListener runs, since no listener is set before then.
     */
    private static Severity listenerSeverity = Severity.Information;
    private static LoggerListener listener;

    private Logger() {
    }

    /**
     * Both fields change under one lock, so log never pairs one call's severity with another
     * call's listener. Passing a null listener stops forwarding.
     */
    public static synchronized void setListener(Severity severity, LoggerListener loggerListener) {
        listenerSeverity = severity;
        listener = loggerListener;
    }

    public static void debug(String message) {
        log(Severity.Debug, message, null, null);
    }

    public static void debug(String message, String details) {
        log(Severity.Debug, message, details, null);
    }

    public static void info(String message, String details) {
        log(Severity.Information, message, details, null);
    }

    public static void success(String message, String details) {
        log(Severity.Success, message, details, null);
    }

    public static void warn(String message) {
        log(Severity.Warning, message, null, null);
    }

    public static void warn(String message, String details) {
        log(Severity.Warning, message, details, null);
    }

    public static void warning(String message, String details) {
        log(Severity.Warning, message, details, null);
    }

    public static void error(Throwable throwable) {
        // The message is the throwable's toString, or "null" when the throwable is null.
        log(Severity.Error, String.valueOf(throwable), null, throwable);
    }

    public static void error(String message, String details, Throwable throwable) {
        log(Severity.Error, message, details, throwable);
    }

    public static void exception(String message, String details, Throwable throwable) {
        log(Severity.Error, message, details, throwable);
    }

    public static void error(String message, String details) {
        log(Severity.Error, message, details, null);
    }

    private static void log(Severity severity, String message, String details, Throwable throwable) {
        LogEntry entry = new LogEntry(severity, message, details, throwable);
        // Success and Information both print at INFO; only Error, Warning and Debug get a priority
        // of their own.
        Log.println(severity == Severity.Error ? Log.ERROR : severity == Severity.Warning ? Log.WARN
                : severity == Severity.Debug ? Log.DEBUG : Log.INFO, TAG, entry.toString());
        LoggerListener current;
        synchronized (Logger.class) {
            // Enum declaration order decides which entries pass: with the threshold at Warning,
            // Warning and Error entries reach the listener, but Success does not.
            current = severity.compareTo(listenerSeverity) >= 0 ? listener : null;
        }
        // The callback runs outside the lock on the logging thread, so a slow listener does not
        // hold up other threads' logging or setListener.
        if (current != null) {
            current.onLog(entry);
        }
    }
}
