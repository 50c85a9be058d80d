/*
 * Status display entry with background and text colours, an order status and a locale map; every
 * field is optional and defaults to null.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "bg_color") val bgColor: String? = null,
    @Json(name = "locale") val locale: Map<String, String>? = null,
    @Json(name = "order_status") val orderStatus: String? = null,
    @Json(name = "text_color") val textColor: String? = null
)
