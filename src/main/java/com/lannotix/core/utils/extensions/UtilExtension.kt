/*
 * Parses a day-month-year digit string as a date of birth and returns the whole years since then,
 * using -1 for input that fails to parse.
 */
package com.lannotix.core.utils.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun String.calculateAgeFromDOB(): Int {
    return try {
        val dateFormatter = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
        // Strict parsing rejects impossible dates such as day 32 instead of rolling them forward.
        dateFormatter.isLenient = false

        val dob = dateFormatter.parse(this) ?: return -1

        val cal = Calendar.getInstance()
        cal.time = dob

        val today = Calendar.getInstance()

        var age = today.get(Calendar.YEAR) - cal.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        val dobMonth = cal.get(Calendar.MONTH)

        // For example, born 15 June 2000 and today 10 June 2024 gives 24, minus one, so 23.
        if (month < dobMonth ||
            (month == dobMonth && today.get(Calendar.DAY_OF_MONTH) < cal.get(Calendar.DAY_OF_MONTH))
        ) {
            age-- // birthday not yet reached this year
        }

        return age
    }catch (e:Exception){
        e.printStackTrace()
        -1
    }

}
