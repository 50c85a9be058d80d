/*
 * Resource id constant for the itinerary menu, as a static int.
 */
package com.lannotix.pdf;

public abstract class R$menu {
    public static int menu_itinerary = 0x80050000;
}
