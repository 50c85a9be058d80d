/*
 * Holds a serializable trip record whose construction fills in missing epoch-second strings from
 * their ISO-8601 date strings and resolves missing origin and destination stations from their
 * codes through Station.get.
 */
package com.lannotix.avalon.models

import io.quateza.kmp.core.models.ClientException
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class TripEvent @JvmOverloads constructor(
    val type: String? = null,
    val destination: String? = null,
    var destinationStation: Station? = null,
    val name: String? = null,
    val origin: String? = null,
    var originStation: Station? = null,
    val bookingId: String? = null,
    val refId: String? = null,
    val flightNumber: String? = null,
    val departureDate: String? = null,
    var departureDateUnix: String? = null,
    val arrivalDate: String? = null,
    var arrivalDateUnix: String? = null,
    val checkOutDate: String? = null,
    var checkOutDateUnix: String? = null,
    val checkInDate: String? = null,
    var checkInDateUnix: String? = null,
    val status: String? = null,
    val journeyType: String? = null,
    val lowFare: String? = null,

    val priceIndicator: String? = null,
    val actions: List<Action>? = null
) {
    /**
     * Each derived field is filled only when the caller left it null or empty, so explicitly
     * passed values are kept as given.
     */
    init {
        if (departureDateUnix.isNullOrEmpty()) {
            departureDateUnix = getDateTimeInUnix(departureDate)
        }
        if (arrivalDateUnix.isNullOrEmpty()) {
            arrivalDateUnix = getDateTimeInUnix(arrivalDate)
        }
        if (checkOutDateUnix.isNullOrEmpty()) {
            checkOutDateUnix = getDateTimeInUnix(checkOutDate)
        }
        if (checkInDateUnix.isNullOrEmpty()) {
            checkInDateUnix = getDateTimeInUnix(checkInDate)
        }

        // The station is looked up only when no station object was supplied.
        if (originStation == null) {
            originStation = Station.get(origin)
        }

        if (destinationStation == null) {
            destinationStation = Station.get(destination)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): TripEventBuilder = TripEventBuilder()
    }

    /**
     * Returns the parsed instant's seconds since the epoch as a decimal string; null, empty or
     * unparseable input yields null.
     */
    private fun getDateTimeInUnix(dateTime: String?): String? {
        try {
            dateTime?.let {
                if (it.isNotEmpty()) {
                    return Instant.parse(it).epochSeconds.toString()
                }
            }
        } catch (e: Throwable) {
            // Parse failures go to the shared listener instead of propagating, so a bad date never
            // makes construction fail.
            ClientException.listener.invoke(e)
        }

        return null
    }

    fun json() = toJson()

    fun jsonPretty() = toJsonPretty()
}
