/*
 * Forwards a hotel booking search request to the API service and returns the single non-null order
 * item it yields, with no caching, mapping or error handling of its own.
 */
package com.lannotix.postbooking.mmb.data.bookingHotelSearch.repository

import com.lannotix.postbooking.mmb.data.bookingHotelSearch.model.MmbHotelSearchAPIRequest
import com.lannotix.postbooking.mmb.data.hotels.model.OrdersItem
import com.lannotix.postbooking.mmb.search.hotel.MmbHotelSearchAPIService

class MmbHotelSearchRepository constructor(private val mmbHotelSearchAPIService: MmbHotelSearchAPIService) {

    suspend fun getHotelBooking(parameters: MmbHotelSearchAPIRequest) : OrdersItem {
        return mmbHotelSearchAPIService.getHotelBooking(parameters)
    }
}
