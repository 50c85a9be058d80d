/*
 * Parcelable server reply with status, message and emoji data, converted from the models-package
 * response.
 */
package com.lannotix.chat.model.chat.emoji

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EmojisResponse(
    val status: String,
    val message: String,
    val data: EmojisData
) : Parcelable {
    /**
     * Wrapping the data in EmojisData converts every nested collection and emoji in turn.
     */
    constructor(emojisResponse: com.lannotix.chat.models.EmojisResponse) : this(
        emojisResponse.status,
        emojisResponse.message,
        EmojisData(emojisResponse.data)
    )
}
