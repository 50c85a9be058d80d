/*
 * Sorts FlightData ascending by departure date; compareValues ranks a null date before any set
 * date.
 */
package com.lannotix.postbooking

import com.lannotix.postbooking.mmb.data.FlightData

internal class GenerateBookingsDateComparator: Comparator<FlightData> {
    override fun compare(o1: FlightData, o2: FlightData): Int {
        return compareValues(o1.dateDepature,o2.dateDepature)
    }
}
