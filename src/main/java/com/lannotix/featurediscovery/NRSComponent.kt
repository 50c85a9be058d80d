package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key Component is capitalised, unlike the property.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NRSComponent(
    val type: String? = null,
    @Json(name = "Component") val component: Component? = null,
    val title: String? = null
)
