package com.lannotix.util;

/**
 * Holds the booking details a payment web screen is opened with. The page it opens is the
 * booking's website, given with the other details.
 */
public class webviewDisplayTools {

    private String lastName;
    private String locator;
    private boolean isPayment;
    private float total;
    private boolean isReturn;
    private String from;
    private boolean modifyFlightAvailable;
    private String website;
    private String bookingCurrency;

    public void setDisplayInfo(String lastName, String locator, boolean isPayment, float total, boolean isReturn, String from,
                               boolean modifyFlightAvailable, String website, String bookingCurrency) {
        this.lastName = lastName;
        this.locator = locator;
        this.isPayment = isPayment;
        this.total = total;
        this.isReturn = isReturn;
        this.from = from;
        this.modifyFlightAvailable = modifyFlightAvailable;
        this.website = website;
        this.bookingCurrency = bookingCurrency;
    }

    public String getUrl() {
        return website;
    }
}
