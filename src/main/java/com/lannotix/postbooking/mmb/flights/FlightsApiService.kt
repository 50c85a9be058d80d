/*
 * Declares two suspending Retrofit GET calls whose full address is supplied on each call through
 * @Url, and each call reads the body into its own response type.
 */
package com.lannotix.postbooking.mmb.flights

import com.lannotix.postbooking.mmb.data.flightota.AvalonActionViewItineraryWebLinkResponse
import com.lannotix.postbooking.mmb.data.flightota.AvalonActionWebLinkResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface FlightsApiService {

    @GET
    suspend fun getAvalonActionWebLink(@Url url: String): AvalonActionWebLinkResponse

    @GET
    suspend fun getAvalonActionWebLinkViewItinerary(@Url url: String): AvalonActionViewItineraryWebLinkResponse
}
