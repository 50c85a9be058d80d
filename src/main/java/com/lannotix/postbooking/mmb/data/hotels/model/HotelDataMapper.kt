package com.lannotix.postbooking.mmb.data.hotels.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Returns true when the parsed date is before the current moment; the time of day is set by the
 * default time zone.
 */
private fun isPastDate(date: String): Boolean {
    if (date.isBlank()) return false
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val d = sdf.parse(date)
    val cal = Calendar.getInstance()

    return d.before(cal.time)
}

private fun parseDate(date: String?): String {
    // A null or blank input gives an empty string instead of a parse.
    date ?: return ""
    return if (date.isNotBlank()) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val d = sdf.parse(date)
        // The day and month names come from the device's default locale.
        SimpleDateFormat("E, dd MMM yyyy", Locale.getDefault()).format(d)
    } else {
        ""
    }
}

/**
 * Splits into (past, upcoming) and keeps the input order; each hotel goes into exactly one list.
 */
fun List<Hotel>.toHotelPairEntities():  Pair<List<Hotel>, List<Hotel>> {
    val past = mutableListOf<Hotel>()
    val upcoming = mutableListOf<Hotel>()
    this.forEach {
        if (isPastDate(it.checkoutDate ?: "")) past.add(it)
        else upcoming.add(it)
    }
    return Pair(past, upcoming)
}
