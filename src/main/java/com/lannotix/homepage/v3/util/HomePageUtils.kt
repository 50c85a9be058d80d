/*
 * Turns promotion start and end timestamps, given as UTC strings with milliseconds and a literal
 * Z, into home-page labels, countdown values and an ended flag, and formats amounts, reward points
 * and durations for display. Each date method builds its own GMT parser and returns null or false
 * rather than throwing on blank or malformed input. getCountDownLabel uses
 * getDefaultPromotionDateRange as its fallback text.
 */
package com.lannotix.homepage.v3.util

import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.daysUntilDate
import com.lannotix.core.utils.isSet
import com.lannotix.homepage.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object HomePageUtils {

    fun getCountDownLabel(start: String?, end: String?): UiText? {
        if (start.isNullOrBlank() || end.isNullOrBlank()) return null

        // A fresh formatter per call keeps the non-thread-safe SimpleDateFormat unshared; the Z is
        // a quoted literal, so the GMT zone set here is what makes the string read as UTC.
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        return try {
            val currentDate = Date()
            val startDate = dateFormat.parse(start)
            val endDate = dateFormat.parse(end)

            if (startDate == null || endDate == null) return null

            val defaultPromotionDateRange = getDefaultPromotionDateRange(
                start = start,
                end = end
            )
            val daysDifference = currentDate.daysUntilDate(startDate)
            // A countdown label is chosen only while the start is still ahead and daysUntilDate
            // gives 0 to 3: 0 picks the starts-today string, 1 the singular string with "1", 2 the
            // plural string with "2", while 5 or a start already past falls back to the date
            // range.
            val isWithinRange = daysDifference in 0..3
            val hasStarted = startDate.after(currentDate)

            if (isWithinRange && hasStarted) {
                when (daysDifference) {
                    0L -> UiText.StringResource(R.string.homepage_recommendation_text_starts_today)
                    1L -> {
                        UiText.StringResource(
                            resId = R.string.homepage_recommendation_text_starts_in_day,
                            daysDifference.toString()
                        )
                    }

                    else -> UiText.StringResource(
                        resId = R.string.homepage_recommendation_text_starts_in_days,
                        daysDifference.toString()
                    )
                }
            } else {
                defaultPromotionDateRange
            }
        } catch (_: Exception) {
            // Any parse exception yields null, so no label is shown.
            return null
        }
    }

    fun getDefaultPromotionDateRange(start: String?, end: String?): UiText? {
        if (start.isNullOrBlank() || end.isNullOrBlank()) return null
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        )
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return try {
            val startDateTemp = dateFormat.parse(start)
            val endDateTemp = dateFormat.parse(end)
            return if (startDateTemp != null && endDateTemp != null) {
                val formattedStartDate =
                    java.text.SimpleDateFormat("dd MMM", Locale.getDefault())
                        .format(startDateTemp)
                // The display formatters get no GMT zone, so the shown day follows the device time
                // zone; the text reads day and short month, a dash, then day, short month and
                // year.
                val formattedEndDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    .format(endDateTemp)
                UiText.DynamicString("$formattedStartDate - $formattedEndDate")
            } else null
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Blank or malformed strings make parse throw and so also give false; only a parsed end
     * strictly before now counts as ended.
     */
    fun hasPromotionEnded(endDate: String?): Boolean {
        if (endDate == null) return false

        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        return try {
            val currentDate = Date()
            val endDate = dateFormat.parse(endDate)

            endDate != null && currentDate.after(endDate)
        } catch (e: Exception) {
            false
        }
    }

    fun formatBriraZoAmount(rawAmount: String?): String? {
        if (rawAmount == null || rawAmount.isBlank() || !rawAmount.isSet()) return null
        return try {
            String.format("%,.2f", rawAmount.toDouble())
        } catch (e: Exception) {
            null
        }
    }

    fun getFormattedRewardPointsValue(points: Int?): String {
        val formatter = DecimalFormat("#,###,###")
        val value = points ?: 0
        // Null is treated as 0 and negatives become "0"; 1234567 becomes "1,234,567" with the
        // locale's grouping separator.
        return when {
            value < 0 -> "0"
            else -> formatter.format(value)
        }
    }

    fun convertMillisToTimeFormat(millis: Long): String {
        // Hours are not wrapped at 24, so 90,061,000 ms prints as 25:01:01, while minutes and
        // seconds are taken modulo 60.
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return "%02d:%02d:%02d".format(hours, minutes, seconds)
    }

    // Milliseconds until a start that is at most three hours away, or the offset from an end within one day
    fun getRemainingTimeInSeconds(start: String?, end: String?): Long? {
        if (start.isNullOrBlank() || end.isNullOrBlank()) return null

        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        return try {
            val currentDate = Date()
            val startDateTime = dateFormat.parse(start)
            val endDateTime = dateFormat.parse(end)

            if (startDateTime != null && endDateTime != null) {
                val millisUntilStart = startDateTime.time - currentDate.time
                val millisUntilEnd = currentDate.time - endDateTime.time

                when {
                    // millisUntilEnd is now minus end, so it is negative while the end lies ahead.
                    // The start branch is checked first: a start two hours away returns 7,200,000;
                    // otherwise an end six hours away returns -21,600,000, and anything further
                    // off or already past gives null.
                    millisUntilStart <= 10_800_000L && startDateTime.after(currentDate) -> millisUntilStart
                    abs(millisUntilEnd) <= 86_400_000L && endDateTime.after(currentDate) -> millisUntilEnd
                    else -> null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
