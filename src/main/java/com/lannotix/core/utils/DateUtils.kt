/*
 * Formats timestamps for display and compares days. One method shows today as a time, yesterday as
 * a label and older days as a date. Another counts calendar days between two epoch values and
 * names the gap today, yesterday or a fixed English date. The rest build ordinal suffixes and
 * parse ISO offset times into epoch milliseconds.
 */
package com.lannotix.core.utils

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.lannotix.core.R
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

object DateUtils {
    @JvmStatic
    fun getChannelDisplayDate(context: Context, milliseconds: Long): String {
        // A timestamp on today's date shows the time of day, e.g. "3:05 PM", in the first
        // locale of the configuration.
        val day = DateTime(milliseconds).toLocalDate()
        val today = DateTime.now().toLocalDate()
        return if (day == today) {
            val date = Date(milliseconds)
            val formatter = SimpleDateFormat("h:mm a", ConfigurationCompat.getLocales(context.resources.configuration)[0]!!)
            formatter.format(date)
        } else if (day == today.minusDays(1)) {
            context.getString(R.string.yesterday)
        } else {
            val date = Date(milliseconds)
            val formatter = SimpleDateFormat("d MMM yyyy", ConfigurationCompat.getLocales(context.resources.configuration)[0]!!)
            formatter.format(date)
        }
    }

    /**
     * Rounds both values down to a multiple of 86,400,000 ms, so days are counted on UTC
     * boundaries and not local ones. For example, 90,000,000 and 1,000,000 become 86,400,000 and
     * 0, which gives 1. The result is positive when the first argument is later.
     */
    fun getCalendarDaysBetween(timeInMillis: Long, otherTimeInMillis: Long): Int {
        val oneDay = 24 * 60 * 60 * 1000.toLong()
        val calendarTimeOne = timeInMillis - timeInMillis % oneDay
        val calendarTimeTwo = otherTimeInMillis - otherTimeInMillis % oneDay
        return ((calendarTimeOne - calendarTimeTwo) / oneDay).toInt()
    }

    fun getDayNumberSuffix(day: Int): String {
        // Checked before the modulo because 11, 12 and 13 would otherwise map to "st", "nd" and
        // "rd".
        if (day in 11..13) {
            return "th"
        }
        return when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    fun getReadableDateSeparator(context: Context, currentDate: Long, postedDate: Long): String {
        val daysBetween = getCalendarDaysBetween(currentDate, postedDate)
        // The day count is current minus posted. So 0 and 1 give labels, and any other value falls
        // to the date. That includes a posted date in the future, which gives a negative count.
        return when (daysBetween) {
            0 -> context.getString(R.string.today)
            1 -> context.getString(R.string.yesterday)
            else -> SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(postedDate))
        }
    }

    /**
     * @param isoTime in format 2021-12-14T01:27:57.296+07:00
     *
     * @return epoch time
     */
    fun isoTimeToMillis(isoTime: String): Long {
        // Throws DateTimeParseException when the string lacks an offset or is malformed.
        val datetime = OffsetDateTime.parse(isoTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        return datetime.toInstant().toEpochMilli()
    }
}
