/*
 * Formats a timestamp for display against today's date in the device's default time zone, and
 * replaces or inserts items in read-only lists. Today's dates give a 12-hour clock time, the day
 * before gives "Yesterday", and every other date gives the day, month and year.
 */
package com.lannotix.chat

import java.util.Locale

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

object ChatHelper {

    fun getChannelDisplayDate(milliseconds: Long): String {
        val currentDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val dateTime = Instant
            .fromEpochMilliseconds(milliseconds)
            .toLocalDateTime(TimeZone.currentSystemDefault())

        return when {
            dateTime.date == currentDateTime.date -> {
                // Turns the 24-hour value into a 12-hour one: 0 becomes 12 AM, 12 stays 12 PM, and
                // 13 becomes 1 PM.
                val hour = if (dateTime.hour % 12 == 0) 12 else dateTime.hour % 12
                val amOrPm = if (dateTime.hour < 12) "AM" else "PM"
                "$hour:${dateTime.minute.toString().padStart(2, '0')} $amOrPm"
            }
            // Any other date, including a future one, falls through to "day Month year", with the
            // enum name such as MARCH shown as "March".
            dateTime.date == currentDateTime.date.minus(DatePeriod(days = 1)) ->
                "Yesterday"
            else -> "${dateTime.dayOfMonth} ${
                dateTime.month.name.lowercase()
                    .replaceFirstChar {
                        it.uppercase(
                            Locale.ROOT
                        )
                    }
            } ${dateTime.year}"
        }
    }

    inline fun <T> List<T>.replaceOrInsertItem(newItem: T, predicate: (T) -> Boolean): List<T> {
        val list = toMutableList()
        // Only the first matching item is replaced, and with no match the new item is appended at
        // the end. The receiver list is left unchanged.
        when (val index = list.indexOfFirst(predicate)) {
            -1   -> list.add(newItem)
            else -> list[index] = newItem
        }
        return list.toList()
    }
}
