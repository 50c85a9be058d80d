/*
 * Keeps one lazily created instance, returned by every getInstance call, whose public bookingInfo
 * field lets callers share a booking.
 */
package com.lannotix.util;

import com.lannotix.model.BookingInfoModel;

public class BookingSingleton {

    private static BookingSingleton instance;
    public BookingInfoModel bookingInfo;

    public static BookingSingleton getInstance() {
        if (instance == null) {
            instance = new BookingSingleton();
        }
        return instance;
    }
}
