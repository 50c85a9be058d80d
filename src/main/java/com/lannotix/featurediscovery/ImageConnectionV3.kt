/*
 * Holds an optional list of EdgeV3 values, null when the key is absent.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ImageConnectionV3(
    val edges: List<EdgeV3>? = null
)
