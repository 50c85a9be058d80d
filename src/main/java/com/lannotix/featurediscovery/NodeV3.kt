/*
 * Holds three optional strings, description, title and url, each defaulting to null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NodeV3(
    val description: String? = null,
    val title: String? = null,
    val url: String? = null
)
