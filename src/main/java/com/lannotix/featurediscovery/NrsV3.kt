/*
 * Wraps an optional list of Item entries, which defaults to null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NrsV3(
    val items: List<Item>? = null
)
