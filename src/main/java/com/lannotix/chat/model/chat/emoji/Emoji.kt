/*
 * Parcelable emoji with id, name, tag and icon URL, convertible from the models-package Emoji.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Emoji(
    val id: String,
    val name: String,
    val tag: String,
    val iconUrl: String
) : Parcelable{
    /**
     * Copies the four fields in constructor order.
     */
    constructor(emoji: com.lannotix.chat.models.Emoji) : this(emoji.id, emoji.name, emoji.tag, emoji.iconUrl)
}
