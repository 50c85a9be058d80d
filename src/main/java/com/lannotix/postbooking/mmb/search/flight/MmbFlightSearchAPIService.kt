/*
 * Retrofit declaration of a suspending POST that sends a nullable search request as the body. The
 * leading slash makes the path replace any path in the base URL.
 */
package com.lannotix.postbooking.mmb.search.flight

import com.lannotix.postbooking.mmb.data.bookingFlightSearch.model.MmbFlightSearchAPIRequest
import com.lannotix.postbooking.mmb.data.bookingFlightSearch.model.MmbFlightSearchAPIResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface MmbFlightSearchAPIService {

    @POST("/um/v2/bookings/validate-and-link")
    suspend fun getFlightBooking(@Body mmbFlightSearchRequest: MmbFlightSearchAPIRequest?): MmbFlightSearchAPIResponse?

}
