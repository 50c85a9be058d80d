/*
 * Gives the flight bookings repository a channel hash from SecretsHolder, choosing the snap hash
 * only for booking type "type_snap", and adds suspend station country and name lookups delegated
 * to SqlHelperLocalizeViewModel.
 */
package com.lannotix.util

import com.lannotix.core.utils.SecretsHolder
import com.lannotix.postbooking.mmb.flights.repository.FlightBookingsRepository

class FlightBookingBridgeImpl : FlightBookingsRepository.FlightBookingBridge {
    override fun getBookingChannelHash(bookingType: String): String? =
        if (bookingType == "type_snap") SecretsHolder.snapChannelHash else SecretsHolder.channelHash

    suspend fun getStationCountryCode(stationCode: String): String? =
        SqlHelperLocalizeViewModel.getStationCountry(stationCode)

    suspend fun getStationName(stationCode: String): String? =
        SqlHelperLocalizeViewModel.getStationName(stationCode)

}
