/*
 * Describes one tile as parsed from JSON: an optional avatar connection plus six optional strings,
 * three of them read from snake_case keys through their @Json names; every field defaults to null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Tile(

    val avatarConnection: AvatarConnection? = null,

    @Keep val description: String? = null,
    @Keep val label: String? = null,
    @Keep @Json(name = "label_color") val labelColor: String? = null,
    @Keep @Json(name = "bg_color") val bgColor: String? = null,
@Keep @Json(name = "on_click_url") val onClickUrl: String? = null,
    @Keep val title: String? = null

)
