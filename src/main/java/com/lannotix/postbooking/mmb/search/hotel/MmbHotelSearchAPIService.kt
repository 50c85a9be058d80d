/*
 * Declares one suspending POST call that sends the hotel search request as the body and returns
 * the decoded OrdersItem.
 */
package com.lannotix.postbooking.mmb.search.hotel

import com.lannotix.postbooking.mmb.data.bookingHotelSearch.model.MmbHotelSearchAPIRequest
import com.lannotix.postbooking.mmb.data.hotels.model.OrdersItem
import retrofit2.http.Body
import retrofit2.http.POST

interface MmbHotelSearchAPIService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @POST("/gateway/api/anonymous/user/order")
    suspend fun getHotelBooking(@Body mmbHotelSearchRequest: MmbHotelSearchAPIRequest?): OrdersItem
}
