/*
 * Builds a fresh SimpleDateFormat on every call, so no instance is shared between threads.
 */
package com.tallenix.mobileid.sdk.enrolment.common.date

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateFormats {
  fun getPreferencesDateSimpleDateFormat(): SimpleDateFormat {
    val simpleDateFormat =
      SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    // The pattern ends in a literal 'Z', so GMT is set to make that suffix match the time written.
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"))
    return simpleDateFormat
  }

  fun getRegulaDaySimpleDateFormat(): SimpleDateFormat {
    val simpleDateFormat =
      SimpleDateFormat("dd/MM/yy", Locale.getDefault())
    simpleDateFormat.setTimeZone(TimeZone.getDefault())
    return simpleDateFormat
  }
}
