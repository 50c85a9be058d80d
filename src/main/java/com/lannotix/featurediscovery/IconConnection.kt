/*
 * Holds an optional list of Edge values, null when the key is absent.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class IconConnection(
    val edges: List<Edge>? = null
)
