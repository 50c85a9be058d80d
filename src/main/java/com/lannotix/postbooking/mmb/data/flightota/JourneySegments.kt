package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.lannotix.postbooking.mmb.data.flights.model.MMBActionsCategory
import com.lannotix.postbooking.util.PostBookingHelper
import com.squareup.moshi.JsonClass
import timber.log.Timber

/**
 * Purpose: Flight journey segments model class
 * @Keep: To avoid proguard shrinking
 */
@JsonClass(generateAdapter = true)
@Keep
data class JourneySegments(
    var destination: String? = null,
    var origin: String? = null,
    var departureDateTimezone: String? = null,
    var arrivalDate: String? = null,
    var carrierCode: String? = null,
    val flightNumber: String? = null,
    var departureDate: String? = null,
    var arrivalDateTimezone: String? = null,

    var actions: List<BookingActions>? = null,
    var dateAlreadyParsed: Boolean = false,
    var segmentStatus: String? = null,
    var checkInStatus: MutableList<String>? = null

) {
    /**
     * Compared case-insensitively with "return" by isReturn and with "depart" by isDepart, so a
     * null value makes both of them false.
     */
    var selectedJourneyType: String? = null
    var bookingDate: String? = null
    var bookingType: String? = null
    var lobType: String? = null
    var passengersCount: PassengerCount? = null
    var selectedPassenger: MutableList<String>? = null
    var balanceDue: Double? = null
    var departTimeLabelText: String? = null
    var departDateLabelText: String? = null
    var arrivalTimeLabelText: String? = null
    var departText: String? = null
    var arriveText: String? = null
    var bookingNoText: String? = null
    var departureStationName: String? = null
    var arrivalStationName: String? = null
    var originCountry: String? = null
    var destinationCountry: String? = null
    var bookingID: String? = null
    var returnDate: String? = null
    var journeyIndex: Int? = null
    var journeyType: Int? = null

    var lengthOfStay: String? = null

    var mmbActionCategory: MMBActionsCategory? = null
    var isConnectingFlight: Boolean = false
    var isUpcomingWidget: Boolean = false
    var isBookingLessThanADay: Boolean = false

    var recordLocator: String? = null
    var lastName: String? = null
    /**
     * Recomputed on every read, and each read logs the result through Timber at debug level.
     */
    val isReturn: Boolean
        get() {
            val equals = selectedJourneyType.equals("return", true)
            Timber.d("isReturn= $equals")
            return equals
        }
    val isDepart: Boolean get() = selectedJourneyType.equals("depart", true)
    /**
     * Joins the upper-cased origin and destination with a pipe, so "del" and "bom" give "DEL|BOM";
     * a null side appears as the text "null".
     */
    val segmentInfo: String get() = "${origin?.uppercase()}|${destination?.uppercase()}"
    /**
     * True only when segmentStatus matches "Rescheduled" ignoring case, which is the value
     * updateToReschedule writes; a null status gives false.
     */
    val isRescheduled: Boolean get() = segmentStatus.equals("Rescheduled", true)
    /**
     * Gives one flag per checkInStatus entry, in the same order, true where the entry is
     * "CheckedIn" in any case, so ["CheckedIn", "Open"] gives [true, false]; null when the list is
     * null.
     */
    val checkInStatusFlag: List<Boolean>?  get() = checkInStatus?.map {  it.equals("CheckedIn",true)}
    fun updateToReschedule() {
        this.segmentStatus = "Rescheduled"
    }

    /**
     * Hands the unparsed departureDate string and the given threshold to PostBookingHelper, which
     * does the whole comparison.
     */
    fun isLessThanHours(compareTo: Long) =
        PostBookingHelper.isLessThanHours(departureDate, compareTo)
}
