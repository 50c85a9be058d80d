/*
 * Turns a day-of-year string into a Date in the next, current or previous year, keeping the
 * current time of day.
 */
package com.tallenix.mobileid.sdk.enrolment.data.extensions

import java.util.Calendar
import java.util.Date

fun String.getJulianDateAsGregorianDate(): Date {

    val calendar = Calendar.getInstance()
    var year = calendar[Calendar.YEAR]
    val currentJulianDay = calendar[Calendar.DAY_OF_YEAR]
    // A non-numeric string makes toInt throw NumberFormatException here.
    val julianDay = this.toInt()

    // Days before today move to next year: on day 100, an input of 40 gives day 40 of next year.
    // On day 1, an input of 365 or 366 gives last year.
    if (julianDay < currentJulianDay) {
        year++
    } else if (currentJulianDay == 1) {
        if (julianDay == 365 || julianDay == 366) {
            year--
        }
    }

    val time = Calendar.getInstance();
    time.set(Calendar.YEAR, year)
    time.set(Calendar.DAY_OF_YEAR, julianDay)

    return time.time
}
