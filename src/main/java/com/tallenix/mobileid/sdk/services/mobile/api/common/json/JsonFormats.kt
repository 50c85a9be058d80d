package com.tallenix.mobileid.sdk.services.mobile.api.common.json

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The date patterns of the mobile API: timestamps with a zone ("Z" offsets before API 24, ISO
 * "XXX" offsets from API 24 on) and plain days for document dates.
 */
object JsonFormats {

    val serverSimpleDateFormatWithTimeZone: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

    val serverSimpleDateFormatWithTimeZoneApi24: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)

    val serverDaySimpleDateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
