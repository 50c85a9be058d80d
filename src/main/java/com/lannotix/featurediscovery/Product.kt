/*
 * Models one product entry read from JSON by a generated Moshi adapter; every field is optional
 * and defaults to null, and four fields take their JSON names from @Json annotations.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "cta_url")
    val ctaUrl: String? = null,
    @Json(name = "alert_message")
    val alertMessage: String? = null,
    @Json(name = "avatar_urlConnection")
    val avatarUrlConnection: AvatarUrlConnection? = null,
    val description: String? = null,
    val distance: String? = null,
    @Json(name = "label_message")
    val labelMessage: String? = null,
    val time: String? = null,
    val title: String? = null
)
