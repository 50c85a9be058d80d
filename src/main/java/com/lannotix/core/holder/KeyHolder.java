package com.lannotix.core.holder;

import com.lannotix.core.utils.SecretsHolder;

import localserver.LocalServer;

/**
 * Copies SecretsHolder values into static fields; keyOne alone is not final and can be reassigned.
 */
public abstract class KeyHolder {
    public static String keyOne = SecretsHolder.KEY_ONE;
    public static final String keyTwo = SecretsHolder.KEY_TWO;
    public static final String keyThree = SecretsHolder.KEY_THREE;
    public static final String keyFour = SecretsHolder.KEY_FOUR;
    public static final String keyFive = SecretsHolder.KEY_FIVE;
    public static final String keySix = SecretsHolder.KEY_SIX;

    /** The server's host and port, and the staging server's: this machine's local server (the "lannotix.server" setting). */
    public static String serverIp = LocalServer.INSTANCE.getHost();
    public static final String stagingIp = LocalServer.INSTANCE.getHost();
}
