/*
 * Holds an optional max and min timestamp in epoch milliseconds and formats each, once at
 * construction, into a 12-hour time string in the device zone. A null timestamp gives a null
 * string.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.TimeZone

@Keep
@JsonClass(generateAdapter = true)
data class EstimatedPickupTime(
    val max: Long? = null,
    val min: Long? = null
) {

    val estRideMaxTimeUnix = max?.let {
        // Locks the shared formatter because SimpleDateFormat is not thread-safe.
        synchronized(timeFormat) { timeFormat.format(java.util.Date(it)) }
    }

    val estRideMinTimeUnix = min?.let {
        synchronized(timeFormat) { timeFormat.format(java.util.Date(it)) }
    }

    companion object {
        private const val TIME_FORMAT = "hh:mma"
        private val timeFormat = SimpleDateFormat(TIME_FORMAT).also { it.timeZone = TimeZone.getDefault() }
    }
}
