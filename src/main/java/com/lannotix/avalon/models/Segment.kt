/*
 * A serializable flight-segment model whose constructor fills in derived values. Station names are
 * copied from the station objects, missing station objects are looked up by their codes through
 * Station.get, and missing Unix departure times are computed from the date strings. Equality and
 * hashing use only the constructor properties, so the fields declared in the class body never
 * affect comparisons. Small helpers answer check-in and reschedule questions, delegate to toJson
 * and toJsonPretty, and return the lists as arrays.
 */
package com.lannotix.avalon.models

import io.quateza.kmp.core.models.ClientException
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Segment @JvmOverloads constructor(
    var actionStatusCode: String? = null,
    var carrierCode: String? = null,
    var statusInfo: StatusInfo? = null,
    var checkInStatus: List<String>? = null,
    var departureDateLocal: String? = null,
    var departureDateLocalUnix: String? = null,
    var departureDate: String? = null,
    var departureDateTimezone: String? = null,
    var departureDateUnix: String? = null,
    var destination: String? = null,
    var destinationStation: Station? = null,
    var flightNumber: String? = null,
    var origin: String? = null,
    var originStation: Station? = null,
    var productClass: String? = null,
    var arrivalDateLocal: String? = null,
    var arrivalDate: String? = null,
    var arrivalDateTimezone: String? = null,
    var segmentStatus: String? = null,
    var actions: List<Action>? = null,
    var detail1: Detail? = null,
    var detail2: Detail? = null,
    var fulfilmentTime: String? = null,
    var segmentIndex: Int? = null,
    var sortingTimestamp: String? = null,
    var isInsuranceTaken: Boolean? = true
) {

    /**
     * These body fields are set only by init or by callers after construction. They are left out
     * of equals and hashCode.
     */
    var departureStationName: String? = null
    var arrivalStationName: String? = null

    var recordLocator: String? = null

    var selectedPassenger: List<String>? = null

    var selectedJourneyType: String? = null

    var journeyType: Int? = null

    var journeyIndex: Int? = null

    var lastName: String? = null

    var bookingType: String? = null

    /**
     * The names are read before the station lookups below. So a station found only by its code
     * does not supply departureStationName or arrivalStationName.
     */
    init {
        departureStationName = originStation?.name
        arrivalStationName = destinationStation?.name

        // An empty string is treated like null here, so a blank Unix time is recomputed from
        // departureDate.
        if (departureDateUnix.isNullOrEmpty()) {
            departureDateUnix = calculateDepartureDateUnix(departureDate)
        }
        // Runs only when no station object was passed in. Station.get receives the raw code, which
        // may itself be null.
        if (originStation == null) {
            originStation = Station.get(origin)
        }
        if (destinationStation == null) {
            destinationStation = Station.get(destination)
        }

        // Same fallback as the UTC value, but built from the local date string. The text is still
        // parsed as UTC, so the result is the local wall-clock time read as if it were UTC.
        if (departureDateLocalUnix.isNullOrEmpty()) {
            departureDateLocalUnix = calculateDepartureDateUnix(departureDateLocal)
        }
    }

    // Reads the date as UTC and returns its epoch seconds as text, or null if it cannot be parsed
    private fun calculateDepartureDateUnix(departureDate: String?): String? {
        return try {
            departureDate?.let {
                // Appending Z makes an offset-free timestamp parse as UTC. A string that already
                // carries Z or an offset will not parse, and the method returns null.
                val instant = Instant.parse("$departureDate" + "Z")
                val epochSeconds = instant.epochSeconds
                "$epochSeconds"
            }
        } catch (e: Throwable) {
            // Catching Throwable means a bad date can never make construction fail. The error is
            // handed to the listener and the field stays null.
            ClientException.listener(e)
            null
        }
    }

    /**
     * A null status list counts as not checked in. The match is exact and case-sensitive.
     */
    fun isCheckedIn() = checkInStatus?.contains("CheckedIn") ?: false

    /**
     * The nullable equals returns false when segmentStatus is null. The comparison ignores case,
     * so "RESCHEDULED" also matches.
     */
    fun isRescheduled() = segmentStatus.equals("Rescheduled", ignoreCase = true)

    fun json() = toJson()

    fun jsonPretty() = toJsonPretty()

    /**
     * Compares the 26 constructor properties in declaration order, so it agrees with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Segment) return false

        if (actionStatusCode != other.actionStatusCode) return false
        if (carrierCode != other.carrierCode) return false
        if (statusInfo != other.statusInfo) return false
        if (checkInStatus != other.checkInStatus) return false
        if (departureDateLocal != other.departureDateLocal) return false
        if (departureDateLocalUnix != other.departureDateLocalUnix) return false
        if (departureDate != other.departureDate) return false
        if (departureDateTimezone != other.departureDateTimezone) return false
        if (departureDateUnix != other.departureDateUnix) return false
        if (destination != other.destination) return false
        if (destinationStation != other.destinationStation) return false
        if (flightNumber != other.flightNumber) return false
        if (origin != other.origin) return false
        if (originStation != other.originStation) return false
        if (productClass != other.productClass) return false
        if (arrivalDateLocal != other.arrivalDateLocal) return false
        if (arrivalDate != other.arrivalDate) return false
        if (arrivalDateTimezone != other.arrivalDateTimezone) return false
        if (segmentStatus != other.segmentStatus) return false
        if (actions != other.actions) return false
        if (detail1 != other.detail1) return false
        if (detail2 != other.detail2) return false
        if (fulfilmentTime != other.fulfilmentTime) return false
        if (segmentIndex != other.segmentIndex) return false
        if (sortingTimestamp != other.sortingTimestamp) return false
        if (isInsuranceTaken != other.isInsuranceTaken) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a null String? returns 0, so this first term needs no elvis operator. Each
        // later step multiplies by 31 and adds the next field's hash, or 0 for null.
        var result = actionStatusCode.hashCode()
        result = 31 * result + (carrierCode?.hashCode() ?: 0)
        result = 31 * result + (statusInfo?.hashCode() ?: 0)
        result = 31 * result + (checkInStatus?.hashCode() ?: 0)
        result = 31 * result + (departureDateLocal?.hashCode() ?: 0)
        result = 31 * result + (departureDateLocalUnix?.hashCode() ?: 0)
        result = 31 * result + (departureDate?.hashCode() ?: 0)
        result = 31 * result + (departureDateTimezone?.hashCode() ?: 0)
        result = 31 * result + (departureDateUnix?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (destinationStation?.hashCode() ?: 0)
        result = 31 * result + (flightNumber?.hashCode() ?: 0)
        result = 31 * result + (origin?.hashCode() ?: 0)
        result = 31 * result + (originStation?.hashCode() ?: 0)
        result = 31 * result + (productClass?.hashCode() ?: 0)
        result = 31 * result + (arrivalDateLocal?.hashCode() ?: 0)
        result = 31 * result + (arrivalDate?.hashCode() ?: 0)
        result = 31 * result + (arrivalDateTimezone?.hashCode() ?: 0)
        result = 31 * result + (segmentStatus?.hashCode() ?: 0)
        result = 31 * result + (actions?.hashCode() ?: 0)
        result = 31 * result + (detail1?.hashCode() ?: 0)
        result = 31 * result + (detail2?.hashCode() ?: 0)
        result = 31 * result + (fulfilmentTime?.hashCode() ?: 0)
        result = 31 * result + (segmentIndex?.hashCode() ?: 0)
        result = 31 * result + (sortingTimestamp?.hashCode() ?: 0)
        result = 31 * result + (isInsuranceTaken?.hashCode() ?: 0)

        return result
    }

    /**
     * Returns a new array on each call, or null when the list is null.
     */
    fun getActionsArray(): Array<Action>? = actions?.toTypedArray()

    fun getCheckInStatusArray(): Array<String>? = checkInStatus?.toTypedArray()

    companion object {
        // @JvmStatic lets Java call Segment.builder() without going through the Companion.
        @JvmStatic
        fun builder() = SegmentBuilder()
    }
}
