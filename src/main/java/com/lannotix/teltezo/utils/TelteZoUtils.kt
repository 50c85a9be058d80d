/*
 * Parses server timestamps in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS with the device's primary
 * locale, then either counts days between two of them or reformats one as day, short month and
 * year. Both parsers throw ParseException on malformed text.
 */
package com.lannotix.teltezo.utils

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.Days
import org.joda.time.LocalDateTime

/**
 * Returns the primary locale from the configuration
 */
fun getPrimaryLocale(context: Context): Locale {
    // The !! turns a null first locale entry into a NullPointerException.
    return context.resources.configuration.locales.get(0)!!
}

/**
 * Converts start date and end date data to number of days
 */
@Throws(ParseException::class)
fun toRedeemValidDate(context: Context, bookingStartDate: String?, travelStartDate: String?): String {
    var validDate = "-"
    if (!bookingStartDate.isNullOrEmpty() && !travelStartDate.isNullOrEmpty()) {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", getPrimaryLocale(context))
        // Only whole days count, so a travel start 36 hours after booking gives 1, and an earlier
        // travel start gives a negative number.
        val numberOfDays = Days.daysBetween(LocalDateTime.fromDateFields(formatter.parse(bookingStartDate)),
                LocalDateTime.fromDateFields(formatter.parse(travelStartDate))).days
        validDate = "$numberOfDays"
    }
    return validDate
}

/**
 * Converts server passed date format to DD MMM YYYY
 */
@Throws(ParseException::class)
fun String.toUnlimitedPassValidDate(context: Context): String {
    if (this.isEmpty()) return ""
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", getPrimaryLocale(context))
    val convertedDate = formatter.parse(this)
    return SimpleDateFormat("dd MMM yyyy", getPrimaryLocale(context)).run {
        if (convertedDate != null) this.format(convertedDate) else ""
    }
}
