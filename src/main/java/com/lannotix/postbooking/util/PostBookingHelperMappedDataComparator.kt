package com.lannotix.postbooking.util

import com.lannotix.postbooking.mmb.data.flightota.OrderData

/**
 * Arguments are swapped, so the newest orderDateUnix comes first, e.g. 200 before 100.
 */
class PostBookingHelperMappedDataComparator: Comparator<OrderData> {

    /**
     * Sort the list of {@link OrderData} based on descending order of order date
     */
    override fun compare(o1: OrderData, o2: OrderData): Int = compareValues(o2.orderDateUnix, o1.orderDateUnix)
}
