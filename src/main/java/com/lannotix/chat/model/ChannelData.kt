/*
 * Holds three optional channel text fields. Each is null when not supplied.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChannelData(
    val description: String? = null,
    val inputType: String? = null,
    val banner: String? = null
)
