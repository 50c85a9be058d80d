/*
 * Formats a millisecond duration as H:MM:SS, M:SS or 0:SS, truncating any sub-second remainder.
 */
package com.lannotix.sendbird_call.utils

import java.util.Locale

object TimeUtils {
    fun getTimeString(periodMs: Long): String {
        val duration = (periodMs / 1000).toInt()
        val hour = if (duration >= 3600) duration / 3600 else 0
        var remainingSeconds = duration
        if (duration >= 3600) remainingSeconds %= 3600
        val minute = remainingSeconds / 60
        remainingSeconds %= 60
        val second = remainingSeconds
        // For example, 3,725,000 ms gives 3725 s, which is 1 h with 125 s left, then 2 min 5 s, so
        // "1:02:05". 65,000 ms gives "1:05".
        return when {
            hour > 0 -> String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second)
            minute > 0 -> String.format(Locale.getDefault(), "%d:%02d", minute, second)
            else -> String.format(
                Locale.getDefault(),
                "0:%02d",
                second
            )
        }
    }
}
