/*
 * Moshi-mapped model of one check-in journey: airports, segments, check-in status, stop count,
 * departure time and trip type. Two derived members sit on top of the parsed fields: hours left
 * until the actual departure time, and whether the journey is a return leg.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

@JsonClass(generateAdapter = true)
@Keep
class CheckinJourney {
    @Json(name = "departureAirportCode")
    val departureAirportCode: String? = null

    @Json(name = "arrivalAirportCode")
    val arrivalAirportCode: String? = null

    @Json(name = "segments")
    var segments: List<CheckinSegment>? = null

    @Json(name = "journeyCheckinStatus")
    var journeyCheckinStatus: JourneyCheckinStatus? = null

    @Json(name = "stops")
    var stops: Int? = 0

    @Json(name = "actualDepartureTime")
    var actualDepartureTime: String? = null

    @Json(name = "hasBlockedStation")
    val hasBlockedStation: Boolean = false

    @Json(name = "type")
    val type: String? = null

    @Json(name = "international")
    val international: Boolean? = false

    /**
     * Null when actualDepartureTime is null; negative once departure has passed.
     */
    val hoursUntilDeparture: Double?
        get() {
            val departureDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
            val nowDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
            // LocalDateTime.toString() prints the current local time with milliseconds, so parsing
            // it with the matching pattern gives a comparable DateTime. The departure string must
            // have no milliseconds or zone, or parsing throws.
            val nowDate = nowDateFormatter.parseDateTime(LocalDateTime.now().toString())

            actualDepartureTime?.let {
                val actualDepartureDate = departureDateFormatter.parseDateTime(it)
                // The gap is cut to whole minutes before dividing, so 90 minutes 40 seconds gives
                // 90 / 60.00 = 1.5 hours.
                return TimeUnit.MILLISECONDS.toMinutes(
                    actualDepartureDate.millis - nowDate.millis
                ) / 60.00
            }
            return null
        }

    fun isReturn(): Boolean {
        Timber.d("isReturn:: type= $type")
        // A null type yields false, because the nullable equals extension treats null as unequal
        // to "return".
        return type.equals("return", ignoreCase = true)
    }
}
