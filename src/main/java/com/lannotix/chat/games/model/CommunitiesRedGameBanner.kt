/*
 * Holds three required strings for a banner, mapped by Moshi from the keys bannerStaticUrl,
 * bannerText and bannerCalltoActionText.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommunitiesRedGameBanner(
    @Json(name="bannerStaticUrl")
    val bannerStaticUrl: String,
    @Json(name="bannerText")
    val bannerText: String,
    @Json(name="bannerCalltoActionText")
    val bannerCalltoActionText: String
)
