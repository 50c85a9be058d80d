/*
 * Request body holding a single reaction string, serialized through a Moshi JSON adapter.
 */
package com.lannotix.chat.model.chat.cls

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReactionRequest(
    val reaction: String
)
