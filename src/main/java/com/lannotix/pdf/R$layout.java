/*
 * Resource id constant for the itinerary fragment layout, as a static int.
 */
package com.lannotix.pdf;

public abstract class R$layout {
    public static int fragment_itinerary = 0x80040000;
}
