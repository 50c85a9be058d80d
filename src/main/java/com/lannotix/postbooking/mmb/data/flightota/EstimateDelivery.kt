/*
 * Holds an optional max and min timestamp in epoch milliseconds and formats each, once at
 * construction, into a day-month string and a 12-hour time string. A null timestamp gives null
 * strings, and only the two raw fields are read or written as JSON.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.TimeZone

@Keep
@JsonClass(generateAdapter = true)
data class EstimateDelivery(
    val maxBy: Long? = null,
    val minBy: Long? = null
) {

    val estMaxDateUnix = maxBy?.let {
        // SimpleDateFormat is not thread-safe, so each use locks the shared instance.
        synchronized(dateFormat) { dateFormat.format(java.util.Date(it)) }
    }

    val estMaxTimeUnix = maxBy?.let {
        synchronized(timeFormat) { timeFormat.format(java.util.Date(it)) }
    }

    val estMinDateUnix = minBy?.let {
        synchronized(dateFormat) { dateFormat.format(java.util.Date(it)) }
    }

    val estMinTimeUnix = minBy?.let {
        synchronized(timeFormat) { timeFormat.format(java.util.Date(it)) }
    }

    companion object {
        private const val DATE_FORMAT = "dd MMM"
        private const val TIME_FORMAT = "hh:mma"
        /**
         * The zone is read once, when the companion loads, so later changes to the default zone
         * are not picked up; both formats use the default locale.
         */
        private val dateFormat = SimpleDateFormat(DATE_FORMAT).also { it.timeZone = TimeZone.getDefault() }
        private val timeFormat = SimpleDateFormat(TIME_FORMAT).also { it.timeZone = TimeZone.getDefault() }
    }
}
