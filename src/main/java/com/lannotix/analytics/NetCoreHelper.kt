/*
 * Turns a date-of-birth string into whole years of age. It logs failures through Timber instead of
 * throwing, and a failure in the calendar step returns 0.
 */
package com.lannotix.analytics

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

object NetCoreHelper {

    fun calculateAge(dateOfBirth: String, pattern: String = "ddMMyyyy"): Int {
        // This is a var because the catch block may replace the parsed value.
        var date: Date
        try {
            // Locale.ENGLISH keeps text fields of a pattern, such as month names, the same on
            // every device language.
            val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
            date = sdf.parse(dateOfBirth)
        } catch (e: Exception) {
            try {
                Timber.e("ParseException:${e.message}")
                // An unparsable date of birth falls back to today
                date = Date()
            } catch (e: Exception) {
                Timber.e("calculateAge Exception:${e.message}")
                return 0
            }
        }

        // When parsing failed, date is also now, so the age comes out 0.
        val today = Date()


        try {
            val todayCal = Calendar.getInstance()
            todayCal.time = today

            val dobCal = Calendar.getInstance()
            dobCal.time = date

            var age = todayCal[Calendar.YEAR] - dobCal[Calendar.YEAR]
            // Month and day are compared instead of day of year. Born "15061990", checked in 2024
            // before that day: 2024 - 1990 = 34, minus 1 gives 33.
            val dobOffset = dobCal[Calendar.MONTH] * 100 + dobCal[Calendar.DAY_OF_MONTH]
            val todayOffset = todayCal[Calendar.MONTH] * 100 + todayCal[Calendar.DAY_OF_MONTH]

            // The comparison is strict, so on the birthday itself the offsets are equal and the
            // age is not reduced.
            if (dobOffset > todayOffset) {
                age--
            }

            return age
        } catch (e: Exception) {
            Timber.e("calculateAge Exception:${e.message}")
            return 0
        }
    }
}
