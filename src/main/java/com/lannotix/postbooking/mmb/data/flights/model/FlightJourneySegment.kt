/*
 * Models one flight segment of a journey parsed from JSON through Moshi, plus mutable display and
 * context fields that callers fill in after parsing. Identity is defined only by the thirteen
 * constructor values: equals, hashCode and toString all ignore the body properties, so callers can
 * set those freely without changing how segments compare in sets or maps.
 */
package com.lannotix.postbooking.mmb.data.flights.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps each constructor parameter by its Json name, and a missing or null
 * carrierCode makes parsing fail because it has no default. The Keep annotation stops shrinking
 * from removing the class.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FlightJourneySegment(
    @Json(name = "carrierCode")
    val carrierCode: String,
    @Json(name = "flightNumber")
    val flightNumber: String? = null,
    @Json(name = "actionStatusCode")
    val actionStatusCode: String? = null,
    @Json(name = "depStn")
    val depStn: String? = null,
    @Json(name = "depDateLocal")
    val depDateLocal: String? = null,
    @Json(name = "depDateUTC")
    val depDateUTC: Long? = null,
    @Json(name = "depTimezoneOffset")
    val depTimezoneOffset: Long? = null,
    @Json(name = "arrStn")
    val arrStn: String? = null,
    @Json(name = "arrDateLocal")
    val arrDateLocal: String? = null,
    @Json(name = "arrDateUTC")
    val arrDateUTC: Long? = null,
    @Json(name = "arrTimezoneOffset")
    val arrTimezoneOffset: Long? = null,
    @Json(name = "productClass")
    val productClass: String? = null,
    @Json(name = "liftStatus")
    val liftStatus: List<String>? = null
) {
    /**
     * Body properties are not constructor parameters, so the copy function does not carry them
     * over, and they take no part in equality or hashing.
     */
    var bookingType: String? = null
    var selectedJourneyType: String? = null
    var isUpcomingWidget: Boolean = false
    var recordLocator: String? = null
    var selectedPassenger: List<String>? = null
    var lastName: String? = null
    var isConnectingFlight = false
    var departureStationName: String? = null
    var arrivalStationName: String? = null
    var isBookingLessThanADay: Boolean = false
    var balanceDue: Double? = null
    var departDateLabelText: String? = null
    var arrivalTimeLabelText: String? = null
    var departTimeLabelText: String? = null
    var mmbActionCategory: MMBActionsCategory? = null

    /**
     * Two segments with equal constructor values are equal even if, for example, their
     * recordLocator or balanceDue differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightJourneySegment) return false

        if (carrierCode != other.carrierCode) return false
        if (flightNumber != other.flightNumber) return false
        if (actionStatusCode != other.actionStatusCode) return false
        if (depStn != other.depStn) return false
        if (depDateLocal != other.depDateLocal) return false
        if (depDateUTC != other.depDateUTC) return false
        if (depTimezoneOffset != other.depTimezoneOffset) return false
        if (arrStn != other.arrStn) return false
        if (arrDateLocal != other.arrDateLocal) return false
        if (arrDateUTC != other.arrDateUTC) return false
        if (arrTimezoneOffset != other.arrTimezoneOffset) return false
        if (productClass != other.productClass) return false
        // List equality is element by element and in order, so the same statuses in a different
        // order make the segments unequal.
        if (liftStatus != other.liftStatus) return false

        return true
    }

    /**
     * Follows the same thirteen fields as equals, which keeps equal segments hashing alike; add or
     * drop a field in both together. Each null field adds 0, so a segment with only carrierCode
     * set hashes to carrierCode.hashCode() times 31 to the twelfth power, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = carrierCode.hashCode()
        result = 31 * result + (flightNumber?.hashCode() ?: 0)
        result = 31 * result + (actionStatusCode?.hashCode() ?: 0)
        result = 31 * result + (depStn?.hashCode() ?: 0)
        result = 31 * result + (depDateLocal?.hashCode() ?: 0)
        result = 31 * result + (depDateUTC?.hashCode() ?: 0)
        result = 31 * result + (depTimezoneOffset?.hashCode() ?: 0)
        result = 31 * result + (arrStn?.hashCode() ?: 0)
        result = 31 * result + (arrDateLocal?.hashCode() ?: 0)
        result = 31 * result + (arrDateUTC?.hashCode() ?: 0)
        result = 31 * result + (arrTimezoneOffset?.hashCode() ?: 0)
        result = 31 * result + (productClass?.hashCode() ?: 0)
        result = 31 * result + (liftStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the constructor values, so logged output omits every body property.
     */
    override fun toString(): String {
        return "FlightJourneySegment(" +
                "carrierCode=$carrierCode, " +
                "flightNumber=$flightNumber, " +
                "actionStatusCode=$actionStatusCode, " +
                "depStn=$depStn, " +
                "depDateLocal=$depDateLocal, " +
                "depDateUTC=$depDateUTC, " +
                "depTimezoneOffset=$depTimezoneOffset, " +
                "arrStn=$arrStn, " +
                "arrDateLocal=$arrDateLocal, " +
                "arrDateUTC=$arrDateUTC, " +
                "arrTimezoneOffset=$arrTimezoneOffset, " +
                "productClass=$productClass, " +
                "liftStatus=$liftStatus" +
                ")"
    }

}
