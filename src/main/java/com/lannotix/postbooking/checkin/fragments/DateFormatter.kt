/*
 * Turns ISO local date-time strings into short English display text. One method gives the weekday
 * and date, the other the 24-hour time. Both return an empty string for null, empty or unparseable
 * input instead of throwing.
 */
package com.lannotix.postbooking.checkin.fragments

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormatter {
    /**
     * Accepts date, 'T' and time with optional seconds and fraction. A trailing offset or zone
     * leaves text unparsed, so parse throws.
     */
    private val isoLocalDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    fun getFormattedDate(dateTimeString: String?) : String {
        if (dateTimeString.isNullOrEmpty()) {
            return ""
        }
        // Any parse or format failure is swallowed here and becomes an empty string.
        return try {
            val localDateTime = LocalDateTime.parse(dateTimeString, isoLocalDateTimeFormatter)

            // A fixed English locale keeps weekday and month names English on every device. The
            // output has no year and no leading zero on the day.
            val dateFormatter = DateTimeFormatter.ofPattern("E, d MMM", Locale.ENGLISH)
            localDateTime.format(dateFormatter)
        } catch (error: Exception) {
            ""
        }
    }

    fun getFormattedTime(dateTimeString: String?) : String {
        if (dateTimeString.isNullOrEmpty()) {
            return ""
        }
        return try {
            val localDateTime = LocalDateTime.parse(dateTimeString, isoLocalDateTimeFormatter)

            // HH pads to 24-hour two digits, so 9:05 in the morning gives "09:05".
            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
            localDateTime.format(timeFormatter)
        } catch (error: Exception) {
            ""
        }
    }
}
