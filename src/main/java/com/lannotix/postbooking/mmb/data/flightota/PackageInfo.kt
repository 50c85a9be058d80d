package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Object Class representation for a package and its type
 */
@Keep
@JsonClass(generateAdapter = true)
data class PackageInfo(
    val type: String? = null
)
