package com.lannotix.sso.ui.pages

import androidx.compose.runtime.State
import com.lannotix.sso.models.User
import datetime.toLocalDate
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.number

fun readUser(state: State<User>): User {
    return state.value
}

fun formatUserDate(dateString: String?): String {
    // An unparseable date falls back to today's date
    val dateObject = dateString?.let {
        try {
            LocalDate.parse(it, LocalDate.Format {
                dayOfMonth()
                char('/')
                monthNumber()
                char('/')
                year()
            })
        } catch (e: Exception) {
            TimeZone.toLocalDate(Clock.System.now())
        }
    }

    // Day 5 pads to "05".
    val day = dateObject?.dayOfMonth.toString().padStart(2, '0')
    // With null input, each part becomes "null", giving "null/null/null".
    val month = dateObject?.month?.number.toString().padStart(2, '0')
    val year = dateObject?.year.toString()

    return "$day/$month/$year"
}

fun isDateBefore18Years(dateString: String?): Boolean {
    // An unparseable date falls back to today's date
    val dateObject = dateString?.let {
        try {
            // Expects text like "05 Mar 2000".
            LocalDate.parse(it, LocalDate.Format {
                dayOfMonth()
                char(' ')
                monthName(MonthNames.ENGLISH_ABBREVIATED)
                char(' ')
                year()
            })
        } catch (e: Exception) {
            TimeZone.toLocalDate(Clock.System.now())
        }
    }
    // Null input gives false; an unparseable date becomes today, so also false.
    return dateObject?.let { localDate ->
        val now = TimeZone.toLocalDate(Clock.System.now())
        val ageUser = now.year - localDate.year
        when {
            ageUser > 18 -> true
            ageUser < 18 -> false
            else -> {
                val monthDiff = now.month.number - localDate.month.number
                // && binds before ||, so a later month, or the same month with a later day,
                // passes; an 18th birthday today gives false.
                monthDiff > 0 || monthDiff >= 0 && now.dayOfMonth - localDate.dayOfMonth > 0
            }
        }

    } ?: return false
}
