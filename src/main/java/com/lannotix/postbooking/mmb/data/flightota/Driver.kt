/*
 * Wraps one optional fullName string that defaults to null.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Driver(
    val fullName: String? = null
)
