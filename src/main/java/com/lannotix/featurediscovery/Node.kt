/*
 * Holds one optional url string, which defaults to null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Node(
    val url: String? = null
)
