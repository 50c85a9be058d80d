/*
 * Thin data-access layer that forwards a flight booking search request to the API service and
 * returns its possibly null response unchanged, with no caching, mapping or error handling of its
 * own.
 */
package com.lannotix.postbooking.mmb.data.bookingFlightSearch.repository

import com.lannotix.postbooking.mmb.data.bookingFlightSearch.model.MmbFlightSearchAPIRequest
import com.lannotix.postbooking.mmb.data.bookingFlightSearch.model.MmbFlightSearchAPIResponse
import com.lannotix.postbooking.mmb.search.flight.MmbFlightSearchAPIService

class MmbFlightSearchRepository constructor(private val mmbFlightSearchAPIService: MmbFlightSearchAPIService) {

    suspend fun getFlightBooking(parameters: MmbFlightSearchAPIRequest) : MmbFlightSearchAPIResponse? {
        return mmbFlightSearchAPIService.getFlightBooking(parameters)
    }
}
