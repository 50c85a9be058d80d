/*
 * Parcelable named emoji collection with an icon and its emojis, converted from the models-package
 * collection.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EmojiCollection(
    val id: String,
    val name: String,
    val iconUrl: String,
    val list: List<Emoji>,
) : Parcelable {
    /**
     * Each nested emoji goes through Emoji's copy constructor, so the list keeps source order and
     * length.
     */
    constructor(emojiCollection: com.lannotix.chat.models.EmojiCollection) : this(
        emojiCollection.id,
        emojiCollection.name,
        emojiCollection.iconUrl,
        emojiCollection.list.map { Emoji(it) }
    )
}
