/*
 * Deprecated sticker-package model whose heroSticker is a bare string; toSticker maps it onto the
 * Stickers shape.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Deprecated("")
@JsonClass(generateAdapter = true)
@Keep
data class StickersV1(
    val packageId: String? = null,
    val packageName: String? = null,
    val heroSticker: String? = null,
    var isSelected: Boolean = false,
    val stickers: List<Sticker>? = null,
) {
    /**
     * Always creates a HeroSticker, even when heroSticker is null, with the type from
     * StickerType.OTHERS.
     */
    fun toSticker() = Stickers(
        packageId = packageId,
        packageName = packageName,
        heroSticker = HeroSticker(heroSticker, type = StickerType.OTHERS.type),
        isSelected = isSelected,
        stickers = stickers,
    )
}
