/*
 * Title, subtitle, image address and link for a widget item, all nullable; url reads the
 * android_url key.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WidgetRedeemItem(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "android_url") val url: String? = null,
)
