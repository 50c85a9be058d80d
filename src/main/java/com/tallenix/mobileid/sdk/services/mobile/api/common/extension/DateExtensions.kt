/*
 * Formats an optional date into the server's text form. The formatter is picked by the device's
 * Android API level.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.common.extension

import android.os.Build

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormats

import java.util.Date

internal object DateExtensions {
    fun formatForAvailableApi(date: Date?): String? {
        return date?.let {
            // On API 24 (N) and later the Api24 formatter is used, and older devices fall back to
            // the other one. A null date skips formatting and returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                JsonFormats.serverSimpleDateFormatWithTimeZoneApi24
            } else {
                JsonFormats.serverSimpleDateFormatWithTimeZone
            }.format(it)
        }
    }
}
