/*
 * Turns a stored string into a local date-time and compares it with other date-times by calendar
 * date only, ignoring the time of day. The string is read either as a whole number of days back or
 * forward from a reference instant, or as an ISO instant, depending on the value type. Every
 * conversion uses the system default time zone.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.DateValueType
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

internal class DateTimeDataType(
    private val value: String,
    private val type: DateValueType,
    private val currentTime: Instant = Clock.System.now()
) {

    fun isBetween(lowerRange: LocalDateTime, upperRange: LocalDateTime): Boolean {
        // The lower date is included and the upper date excluded: for 3 to 5 January, the 3rd and
        // 4th match but the 5th does not.
        return on(lowerRange) || after(lowerRange) && before(upperRange)
    }

    fun on(expected: LocalDateTime): Boolean {
        return getValue().date == expected.date
    }

    fun after(lowerRange: LocalDateTime): Boolean {
        return getValue().date > lowerRange.date
    }

    fun before(upperRange: LocalDateTime): Boolean {
        return getValue().date < upperRange.date
    }

    fun getValue(): LocalDateTime {
        return when (type) {
            DateValueType.IN_THE_LAST -> {
                value.toInt()
                    .let { currentTime.minus(it, DateTimeUnit.DAY, TimeZone.currentSystemDefault()) }
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            }

            DateValueType.IN_THE_NEXT -> {
                value.toInt()
                    .let { currentTime.plus(it, DateTimeUnit.DAY, TimeZone.currentSystemDefault()) }
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            }

            DateValueType.ON -> {
                Instant.parse(value)
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            }
        }
    }
}
