/*
 * Sorts FlightData by departure date, latest first, by swapping the arguments to compareValues.
 */
package com.lannotix.postbooking

import com.lannotix.postbooking.mmb.data.FlightData

internal class GenerateBookingsDateDescComparator : Comparator<FlightData> {
    override fun compare(o1: FlightData, o2: FlightData): Int {
        return compareValues(o2.dateDepature,o1.dateDepature)
    }
}
