/*
 * Holds day, hour, minute and second counts as Long values.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep

@Keep
data class DateTime(
    val day: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
