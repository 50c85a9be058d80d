/*
 * String names for the URL, title and close-flag extras passed between screens.
 */
package com.lannotix.holder;

public class IntentKeysHolder {

    public static String urlKey = "url";
    public static String titleKey = "title";
    public static String isCloseKey = "isClose";
}
