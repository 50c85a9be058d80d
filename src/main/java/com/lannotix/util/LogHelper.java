package com.lannotix.util;

/**
 * Both methods have empty bodies, so calls to them produce no log output.
 */
@Deprecated
public abstract class LogHelper {
    public static void debug(String tag) {
    }

    public static void error(String tag) {
    }
}
