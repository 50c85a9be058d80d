/*
 * Holds the single layout resource ID, type byte 0x0d, bipay_main_activity.
 */
package com.brirazo.libs;

public abstract class R$layout {
    public static int bipay_main_activity = 0x7f0d0034;
}
