package com.lannotix.util;

/**
 * All methods have empty bodies, so calls to them produce no log output.
 */
@Deprecated
public abstract class LogHelper {
    public static void debug(String tag) {
    }

    public static void error(String tag) {
    }

    public static void log(String tag) {
    }

    public static void info(String tag) {
    }

    public static void e(String tag) {
    }

    public static void logDebug(String tag) {
    }

    public static void logError(String tag) {
    }

    public static void logInfo(String tag) {
    }

    public static void setLevel(int level) {
    }
}
