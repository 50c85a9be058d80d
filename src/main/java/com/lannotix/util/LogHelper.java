package com.lannotix.util;

/**
 * All methods have empty bodies, so calls to them produce no log output.
 */
@Deprecated
public abstract class LogHelper {
    public static void debug(String message) {
    }

    public static void error(String message) {
    }

    public static void log(String message) {
    }

    public static void info(String message) {
    }

    public static void e(String message) {
    }

    public static void logDebug(String message) {
    }

    public static void logError(String message) {
    }

    public static void logInfo(String message) {
    }

    public static void setLevel(int level) {
    }
}
