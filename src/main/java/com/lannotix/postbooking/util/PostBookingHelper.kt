package com.lannotix.postbooking.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date, filter and request helpers shared by the orders, check-in and manage-booking screens.
 */
object PostBookingHelper {

    /** Why orders could not be fetched. */
    enum class ErrorType { NO_INTERNET_CONNECTION, CLIENT_EXCEPTION, UNKNOWN }

    /** Departure times as the check-in and booking services send them, local to the station. */
    private val departureFormats = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm")

    /**
     * True when the departure is less than [hours] hours from now (past departures included);
     * false when the time is missing or unreadable.
     */
    fun isLessThanHours(departureTime: String?, hours: Long): Boolean {
        if (departureTime.isNullOrBlank()) return false
        val departure = departureFormats.firstNotNullOfOrNull { format ->
            try {
                SimpleDateFormat(format, Locale.ENGLISH).apply { isLenient = false }.parse(departureTime)
            } catch (e: ParseException) {
                null
            }
        } ?: return false
        return departure.time - System.currentTimeMillis() < TimeUnit.HOURS.toMillis(hours)
    }
}
