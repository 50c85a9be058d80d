/*
 * Counts completed months between two dates, returning 0 when either is null. One month is dropped
 * when the end's day of month comes before the start's.
 */
@file:JvmName("SsoHelperKt")

package com.lannotix.sso

import kotlinx.datetime.LocalDate

fun monthsBetweenDates(startDate: LocalDate?, endDate: LocalDate?): Int {
    if (startDate == null || endDate == null) return 0

    val months = (endDate.year - startDate.year) * 12 + (endDate.monthNumber - startDate.monthNumber)

    if (endDate.dayOfMonth < startDate.dayOfMonth) {
        return months - 1
    }

    return months
}
