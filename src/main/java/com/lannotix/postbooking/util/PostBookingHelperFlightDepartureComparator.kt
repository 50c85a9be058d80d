package com.lannotix.postbooking.util

import com.lannotix.postbooking.mmb.data.flightota.FlightsJourneys

class PostBookingHelperFlightDepartureComparator: Comparator<FlightsJourneys> {

    /**
     * To sort the{@link FlightsJourneys}  based on ascending order of departure date
     */
override fun compare(o1: FlightsJourneys, o2: FlightsJourneys): Int {
    // Ascending, so the earliest departureDate comes first; equal dates compare as 0.
    return compareValues(o1.departureDate, o2.departureDate)
}

}
