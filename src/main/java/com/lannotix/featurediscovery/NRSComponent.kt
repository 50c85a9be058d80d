package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Property Component is named like its type, capital letter included.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NRSComponent(
    val type: String? = null,
    val Component: Component? = null,
    val title: String? = null
)
