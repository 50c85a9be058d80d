/*
 * Turns "yyyy-MM-dd'T'HH:mm" strings and epoch milliseconds into display text using the device
 * locale. getDate parses a string, optionally in a named timezone, and the String formatters pass
 * its result to SimpleDateFormat. They log any exception, so an unparsable input or a bad pattern
 * ends in an empty string.
 */
package com.lannotix.postbooking.boardingPass

import com.lannotix.core.utils.CrashlyticsHolder
import org.joda.time.DateTimeZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.getFormattedDate(
        outputFormat: String = "dd MMM yyyy",
        desiredTimezone: String? = null
): String = try {
    val simpleDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
    val date = getDate(desiredTimezone)
    simpleDateFormat.format(date)
} catch (e: Exception) {
    CrashlyticsHolder.logException(e, "Error inside getFormattedDate:")
    ""
}


/**
 * Returns null instead of throwing when format is not a valid pattern.
 */
fun Long.getFormattedDate(format: String = "dd/MM/yy HH:mm"): String? = try {
    SimpleDateFormat(format, Locale.getDefault()).format(Date(this))
} catch (e: Exception) {
    null
}

fun String.getDate(desiredTimezone: String? = null): Date? {
    val crashlytics = CrashlyticsHolder
    return try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
        if (desiredTimezone != null) {
            try {
                // The Joda lookup throws IllegalArgumentException for an unknown ID, whereas
                // TimeZone.getTimeZone quietly falls back to GMT; an invalid zone is logged and
                // the device default zone is kept.
                DateTimeZone.forID(desiredTimezone) // Just for verification
                dateFormat.timeZone = TimeZone.getTimeZone(desiredTimezone)
            } catch (e: IllegalArgumentException) {
                crashlytics.logException(e, "Invalid desired timezone= $desiredTimezone, ignored.")
            }
        }
        dateFormat.parse(this)
    } catch (e: Exception) {
        crashlytics.logException(e, "Error inside getDate:")
        null
    }
}

fun String.getFormattedDateAndTime(desiredTimezone: String? = null) =
        this.getFormattedDate("EEE, MMM dd yyyy HH:mm", desiredTimezone)

fun String.getFormattedTime(desiredTimezone: String? = null) =
        this.getFormattedDate("HH:mm", desiredTimezone)
