/*
 * Orders bookings newest first by orderDateUnix, with missing data or dates placed last.
 */
package com.lannotix.postbooking

import com.lannotix.postbooking.mmb.data.flightota.OrderBooking

class OrderBookingDescComparator2 : Comparator<OrderBooking> {
    override fun compare(o1: OrderBooking, o2: OrderBooking): Int {
        return compareValues(o2.data?.orderDateUnix, o1.data?.orderDateUnix)
    }
}
