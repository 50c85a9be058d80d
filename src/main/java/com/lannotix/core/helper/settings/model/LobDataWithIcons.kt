/*
 * Holds two non-nullable strings, type and url, with no defaults, for Moshi's generated adapter.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LobDataWithIcons(
    val type: String,
    val url: String
)
