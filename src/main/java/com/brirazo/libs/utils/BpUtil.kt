/*
 * Stateless helpers: a countdown from now to a UTC timestamp, a Compose check for narrow screens,
 * and masking the middle of a string.
 */
package com.brirazo.libs.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.brirazo.libs.models.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object BpUtil {

    fun calculateTimeLeft(
        dateString: String,
        inputPattern: String = "yyyy-MM-dd'T'HH:mm:ss"
    ): DateTime? {
        return try {
            val formatter = SimpleDateFormat(inputPattern, Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("UTC") // Treat input date as UTC

            val givenDate = formatter.parse(dateString) ?: return null

            // Get current time in UTC
            val currentTime =
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).time

            // Calculate time difference in milliseconds
            val diffMillis = givenDate.time - currentTime.time

            // Past or unparseable dates give null; otherwise 90,061,000 ms left splits into 1 day,
            // 1 hour, 1 minute and 1 second, with days uncapped.
            if (diffMillis < 0) return null // Past event

            val seconds = (diffMillis / 1000) % 60
            val minutes = (diffMillis / (1000 * 60)) % 60
            val hours = (diffMillis / (1000 * 60 * 60)) % 24
            val days = diffMillis / (1000 * 60 * 60 * 24)

            DateTime(day = days, hours = hours, minutes = minutes, seconds = seconds)
        } catch (e: Exception) {
            null
        }
    }

    @Composable
    fun isSmallScreen(): Boolean {
        // Reading LocalConfiguration makes callers recompose when the screen width changes;
        // anything below 360dp counts as small.
        return LocalConfiguration.current.screenWidthDp < 360
    }

    fun maskWithVisibleCharacters(
        number: String,
        visibleStartCharacters: Int,
        visibleEndCharacters: Int,
        maskCharacter: Char = '*'
    ): String {
        // For "1234567890" with 2 and 3 this gives "12*****890"; when the two counts cover the
        // whole string nothing is masked, and a negative count throws.
        val start = number.take(visibleStartCharacters)
        val end = number.drop(visibleStartCharacters).takeLast(visibleEndCharacters)
        val masked = number.drop(visibleStartCharacters).dropLast(visibleEndCharacters)
            .map { maskCharacter }
            .joinToString("")

        return start.plus(masked).plus(end)
    }
}
