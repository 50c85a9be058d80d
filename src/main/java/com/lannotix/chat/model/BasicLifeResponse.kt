/*
 * Holds a reply with an optional status flag and message. Both are null when absent.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BasicLifeResponse(
    var status: Boolean? = null,
    var message: String? = null
)
