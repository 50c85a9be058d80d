/*
 * Parcelable emoji payload: collections plus an optional version, converted from the
 * models-package data.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EmojisData(
    val collection: List<EmojiCollection?>,
    val version: String?
) : Parcelable {
    /**
     * Maps every source collection through EmojiCollection's constructor; version passes through,
     * possibly null.
     */
    constructor(emojisData: com.lannotix.chat.models.EmojisData) : this(
        emojisData.collection.map { EmojiCollection(it) },
        emojisData.version
    )
}
