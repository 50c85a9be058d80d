/*
 * Describes a sticker package: id, name, hero sticker, sticker list and a mutable selection flag,
 * all with defaults.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Stickers(
    val packageId: String? = null,
    val packageName: String? = null,
    val heroSticker: HeroSticker? = null,
    var isSelected: Boolean = false,
    val stickers: List<Sticker>? = null
)
