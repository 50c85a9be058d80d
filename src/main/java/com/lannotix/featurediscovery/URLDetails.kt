/*
 * Holds an optional URL read from the lottie_url key and an optional image connection, both
 * defaulting to null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class URLDetails(
    @Keep @Json(name = "lottie_url") val lottieURL: String? = null,
    val imageConnection: ImageConnectionV3? = null)
