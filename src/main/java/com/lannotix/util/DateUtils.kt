/*
 * Turns epoch-millisecond timestamps into short labels and compares dates by calendar day. Both
 * formatters check in the same order: same calendar day as now, then the day before today, then a
 * "d MMM yyyy" date. They differ only in what a same-day value yields. isDateBefore wraps its
 * Dates in default-zone Calendars and hands them to isCalendarBefore, which ignores time of day.
 */
package com.lannotix.util

import android.annotation.SuppressLint
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatRelativeDate(date: Long): String {
        val messageDateTime = DateTime(date)
        // Today needs year, month and day of month all equal to now. Yesterday is the calendar day
        // before today, also across a month or year boundary.
        return if (messageDateTime.year == DateTime.now().year && messageDateTime.monthOfYear == DateTime.now().monthOfYear && messageDateTime.dayOfMonth == DateTime.now().dayOfMonth)
            "Today"
        else if (messageDateTime.toLocalDate() == DateTime.now().toLocalDate().minusDays(1)) "Yesterday" else SimpleDateFormat("d MMM yyyy").format(
            Date(date)
        )
    }

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatTimeOrDate(date: Long): String {
        val messageDateTime = DateTime(date)
        // A same-day value becomes a clock time such as "3:05 PM" instead of "Today"; the other
        // cases match formatRelativeDate.
        return if (messageDateTime.year == DateTime.now().year && messageDateTime.monthOfYear == DateTime.now().monthOfYear && messageDateTime.dayOfMonth == DateTime.now().dayOfMonth) SimpleDateFormat(
            "h:mm a"
        ).format(Date(date)) else if (messageDateTime.toLocalDate() == DateTime.now().toLocalDate().minusDays(1)) "Yesterday" else SimpleDateFormat("d MMM yyyy").format(
            Date(date)
        )
    }

    @JvmStatic
    fun isDateBefore(date1: Date?, date2: Date?): Boolean {
        // A null for either argument throws IllegalArgumentException with this message before any
        // Calendar is built.
        require(date1 != null && date2 != null) { "The dates must not be null" }
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        return isCalendarBefore(cal1, cal2)
    }

    @JvmStatic
    private fun isCalendarBefore(cal1: Calendar?, cal2: Calendar?): Boolean {
        require(cal1 != null && cal2 != null) { "The dates must not be null" }
        // Compares era, then year, then day of year, so two instants on the same calendar day give
        // false whichever is earlier; e.g. 31 Dec 2023 against 1 Jan 2024 returns true at the year
        // step, before day of year is read.
        if (cal1[Calendar.ERA] < cal2[Calendar.ERA]) {
            return true
        }
        if (cal1[Calendar.ERA] > cal2[Calendar.ERA]) {
            return false
        }
        if (cal1[Calendar.YEAR] < cal2[Calendar.YEAR]) {
            return true
        }
        return if (cal1[Calendar.YEAR] > cal2[Calendar.YEAR]) {
            false
        } else cal1[Calendar.DAY_OF_YEAR] < cal2[Calendar.DAY_OF_YEAR]
    }
}
