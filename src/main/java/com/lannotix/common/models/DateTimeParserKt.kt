/*
 * Converts local dates and date-times to DateTimeFormatter and supplies the short layout helpers
 * its formats are built from. Each helper wraps one field of the kotlinx-datetime format builder.
 * The name-based helpers take month or weekday names from an AALocale, and comma picks the
 * date-time separator by locale ordinal.
 */
@file:JvmName("DateTimeParserKt")

package com.lannotix.common.models

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.toInstant

/**
 * Starts from the first instant of the day in timeZone, but the formatter renders in the system
 * default zone, so a different zone here can shift the day shown.
 */
fun LocalDate.toDateTimeFormatter(timeZone: TimeZone = TimeZone.currentSystemDefault()): DateTimeFormatter {
    return DateTimeFormatter(this.atStartOfDayIn(timeZone))
}

fun LocalDateTime.toDateTimeFormatter(timeZone: TimeZone = TimeZone.currentSystemDefault()): DateTimeFormatter {
    return DateTimeFormatter(this.toInstant(timeZone))
}

internal fun DateTimeFormatBuilder.WithDate.MM() {
    monthNumber()
}

internal fun DateTimeFormatBuilder.WithDate.Mmm(locale: AALocale) {
    monthName(locale.monthsShort())
}

// Locales at ordinals 3, 7, 8 and 9 use the ideographic comma.
internal fun comma(locale: AALocale): String {
    return when (locale.ordinal) {
        // The ideographic comma carries no trailing space, while the default ", " includes one.
        3, 8, 7, 9 -> "\u3001"
        else -> ", "
    }
}

internal fun DateTimeFormatBuilder.WithDate.dd() {
    dayOfMonth()
}

internal fun DateTimeFormatBuilder.WithDate.ddd(locale: AALocale) {
    dayOfWeek(locale.daysShort())
}

internal fun DateTimeFormatBuilder.WithTime.hh() {
    hour()
}

internal fun DateTimeFormatBuilder.WithTime.mm() {
    minute()
}

internal fun DateTimeFormatBuilder.WithDate.mmm(locale: AALocale) {
    monthName(locale.monthsShortLowercase())
}

internal fun DateTimeFormatBuilder.WithDate.yyyy() {
    year()
}
