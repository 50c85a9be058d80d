/*
 * Holds the process-wide default locale that new formatters capture, and builds formatters from
 * epoch milliseconds.
 */
package com.lannotix.common.models

import kotlinx.datetime.Instant

object DateTimeParser {
    var defaultLocale: AALocale = AALocale.EN_GB

    fun parseMilliSeconds(epochMilliSeconds: Long): DateTimeFormatter {
        return DateTimeFormatter(Instant.fromEpochMilliseconds(epochMilliSeconds))
    }
}
