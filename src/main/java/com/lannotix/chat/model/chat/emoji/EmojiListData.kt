/*
 * Parcelable record of one emoji plus the id of the emoji list holding it.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EmojiListData(
    val name: String,
    val emojiId: String,
    val tag: String,
    val iconUrl: String,
    val emojiListId: String,
) : Parcelable
