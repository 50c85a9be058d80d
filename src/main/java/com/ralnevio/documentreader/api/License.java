/*
 * Keeps the license features InitTask reads from the core's reply: RFID availability and an
 * optional country list.
 */
package com.ralnevio.documentreader.api;

import java.util.ArrayList;

public class License {
    public boolean rfidAvailable;
    public ArrayList<String> countryFilter;

    public boolean isRfidAvailable() {
        return rfidAvailable;
    }
}
