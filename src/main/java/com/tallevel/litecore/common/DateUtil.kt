/*
 * Checks, by the system clock, whether an ISO-8601 timestamp lies in the past.
 */
package com.tallevel.litecore.common

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

object DateUtil {
    fun isCurrentDateTimeLaterThanDateTime(dateString: String): Boolean? {
        if (dateString.isBlank()) return null
        val dateTime = Instant.parse(dateString)
        val localDate = Clock.System.now()
        val differenceInSeconds =
            localDate.minus(dateTime).inWholeSeconds.toInt()
        // Gaps under one second truncate to 0, so only a full elapsed second gives true.
        return differenceInSeconds.let { it > 0 }
    }
}
