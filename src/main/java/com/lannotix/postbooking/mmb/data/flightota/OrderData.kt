/*
 * Holds one order as nullable fields filled from JSON, and at construction derives an
 * epoch-millisecond timestamp by reading orderDate as UTC, then a display string by formatting
 * that timestamp with df. Both derived values are fixed once the object is built, so a later
 * assignment to orderDate or orderDateLocal does not change them.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.lannotix.core.utils.CrashlyticsHolder
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Keep
@JsonClass(generateAdapter = true)
data class OrderData (
    val balanceDue : Double? = null,
    val currency: String? = null,
    var orderItems: List<OrderItem>? = null,
    val journeys: List<FlightsJourneys>? = null,
    val totalAmount: Double? = null,
    var orderDate: String? = null,
    var type: String? = null,
    var orderDateLocal: String? = null,
    val bookingAgent: String? = null,

) {

    companion object {
        private const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /**
         * Both formatters live in the companion and are shared by every instance; SimpleDateFormat
         * keeps mutable parse state, which is why each use below locks on Companion.
         */
        private val sdf: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        var df: SimpleDateFormat = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault())
    }

    /**
     * Text that does not match the pattern is logged and yields null, so orderLocalDateTime is
     * null as well.
     */
    val orderDateUnix: Long? = try {
        orderDate?.let { synchronized(Companion) { sdf.parse(it)?.time } }
    } catch (e: Exception) {
        CrashlyticsHolder.logException(e)
        null
    }


    val orderLocalDateTime: String? = orderDateUnix?.let {
        synchronized(Companion) { df.format(Date(it)) }
    }
}
