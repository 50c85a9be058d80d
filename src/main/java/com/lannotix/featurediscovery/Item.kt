/*
 * Holds an optional list of Component values and an optional title.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Item(
    val components: List<Component>? = null,
    val title: String? = null
)
