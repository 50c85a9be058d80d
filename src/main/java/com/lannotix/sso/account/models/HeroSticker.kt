/*
 * Holds a sticker's url and type, both nullable, for Moshi to map to and from JSON.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HeroSticker(
    val url: String?,
    val type: String?
)
