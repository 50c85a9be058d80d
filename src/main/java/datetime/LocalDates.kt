package datetime

import app.request.MiscHelpers
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

/** The date of [instant] in the device's zone, in the call form of the pages (`TimeZone.toLocalDate(now)`). */
fun TimeZone.Companion.toLocalDate(instant: Instant): LocalDate = MiscHelpers.toLocalDate(this, instant)
