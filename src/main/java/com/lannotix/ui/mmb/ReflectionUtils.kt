package com.lannotix.ui.mmb

import com.lannotix.postbooking.mmb.data.bookingFlightSearch.model.MmbFlightSearchAPIRequest
import com.lannotix.postbooking.mmb.viewModel.BookingSearchViewModel

/**
 * Loads, by name, the classes a flight booking search goes through, so the search that follows
 * does not load them on its way; BookingSearchClickListener runs it off the main thread.
 */
object ReflectionUtils {
    fun runBookingSearchFlight() {
        listOf(MmbFlightSearchAPIRequest::class.java, BookingSearchViewModel::class.java).forEach {
            Class.forName(it.name, true, it.classLoader)
        }
    }
}
