/*
 * Renders one fixed instant as text in several date and time layouts. When an instance is built it
 * captures the system default time zone and the current DateTimeParser.defaultLocale. Each call
 * converts the instant to local date-time in that zone before applying a layout built from the
 * builder helpers in DateTimeParserKt. format maps an enum value to one layout method, and the
 * combined date-time methods join a date layout, a separator chosen by locale ordinal and the time
 * layout.
 */
package com.lannotix.common.models

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime

class DateTimeFormatter(private val dateTime: Instant) {
    /**
     * Evaluated once per instance, so a later change to the system zone does not alter this
     * formatter's output.
     */
    private val timeZone = TimeZone.currentSystemDefault()

    private fun localDateTime(): LocalDateTime {
        return dateTime.toLocalDateTime(timeZone)
    }

    /**
     * Captured when the instance is built, so reassigning DateTimeParser.defaultLocale afterwards
     * affects only formatters created later.
     */
    val locale: AALocale = DateTimeParser.defaultLocale

    /**
     * The when has no else and covers every DateTimeFormat entry, so a new entry fails compilation
     * until it is mapped here; note DATE_MONTH_ABBR yields day plus month and DATE_DAY_ABBR yields
     * month plus year.
     */
    fun format(format: DateTimeFormat): String {
        return when (format) {
            DateTimeFormat.DATE -> formatDate()
            DateTimeFormat.DATE_MONTH -> formatDateWithMonth()
            DateTimeFormat.DATE_MONTH_ABBR -> formatDateNoYear()
            DateTimeFormat.DATE_DAY_ABBR -> formatDateNoDay()
            DateTimeFormat.DATE_MONTH_DAY -> formatDateWithDay()
            DateTimeFormat.DATE_MONTH_YEAR -> formatDateWithYear()
            DateTimeFormat.DATE_DAY -> formatDateOnlyDay()
            DateTimeFormat.TIME -> formatTime()
            DateTimeFormat.DATE_TIME_MONTH -> formatDateTimeWithMonth()
            DateTimeFormat.DATE_TIME_MONTH_ABBR -> formatDateTimeNoYear()
            DateTimeFormat.DATE_TIME_MONTH_DAY -> formatDateTimeWithDay()
            DateTimeFormat.DATE_TIME_MONTH_YEAR -> formatDateTimeWithYear()
        }
    }

    /**
     * Day and month are zero-padded numbers, so day 5 of month 3 gives "05/03/" followed by the
     * year.
     */
    fun formatDate() = localDateTime().format(
        LocalDateTime.Format {
            dd()
            char('/')
            MM()
            char('/')
            yyyy()
        }
    )

    fun formatDateWithDay() = localDateTime().format(
        LocalDateTime.Format {
            ddd(locale)
            char(',')
            char(' ')
            dd()
            char(' ')
            Mmm(locale)
        }
    )

    fun formatDateNoYear() = localDateTime().format(
        LocalDateTime.Format {
            dd()
            char(' ')
            Mmm(locale)
        }
    )

    fun formatDateNoDay() = localDateTime().format(
        LocalDateTime.Format {
            // Uses the lowercase short month names, unlike the other layouts, which use Mmm.
            mmm(locale)
            char(' ')
            yyyy()
        }
    )

    fun formatDateWithYear() = localDateTime().format(
        LocalDateTime.Format {
            ddd(locale)
            char(',')
            char(' ')
            dd()
            char(' ')
            Mmm(locale)
            char(' ')
            yyyy()
        }
    )

    fun formatDateWithMonth() = localDateTime().format(
        LocalDateTime.Format {
            dd()
            char(' ')
            Mmm(locale)
            char(' ')
            yyyy()
        }
    )

    fun formatDateOnlyDay() = localDateTime().format(
        LocalDateTime.Format {
            dd()
        }
    )

    fun formatTime() = localDateTime().format(
        LocalDateTime.Format {
            // hour() counts 0 to 23 and is zero-padded, so 9:07 in the morning renders as "09:07"
            // and 9:07 in the evening as "21:07".
            hh()
            char(':')
            mm()
        }
    )

    // Locales at ordinals 1 and 3 join date and time with a plain space.
    fun formatDateTimeNoYear(): String {
        return when (locale.ordinal) {
            // Ordinal 3 gets a space here even though comma would give it the ideographic comma;
            // in formatDateTimeWithMonth ordinal 1 instead falls through to comma, which yields ",
            // " for it.
            1, 3 -> formatDateNoYear() +
                " " + formatTime()

            else -> formatDateNoYear() + comma(locale) + formatTime()
        }
    }

    fun formatDateTimeWithMonth(): String {
        return when (locale.ordinal) {
            3 ->
                formatDateWithMonth() +
                    " " + formatTime()

            else ->
                formatDateWithMonth() +
                    comma(locale) + formatTime()
        }
    }

    fun formatDateTimeWithDay(): String {
        return when (locale.ordinal) {
            1 ->
                formatDateWithDay() +
                    " " + formatTime()

            // Same result shape as the ordinal 1 branch: the date, one space, then the time.
            3 -> "${formatDateWithDay()} ${formatTime()}"
            else -> formatDateWithDay() +
                comma(locale) + formatTime()
        }
    }

    fun formatDateTimeWithYear(): String {
        return when (locale.ordinal) {
            1 ->
                formatDateWithYear() +
                    " " + formatTime()

            3 -> "${formatDateWithYear()} ${formatTime()}"
            else -> formatDateWithYear() +
                comma(locale) + formatTime()
        }
    }
}
