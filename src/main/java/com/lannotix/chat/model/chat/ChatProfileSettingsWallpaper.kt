package com.lannotix.chat.model.chat

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the generated adapter; id and url are required.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ChatProfileSettingsWallpaper(
    var id: String,     // ID.
    var url: String,     // Wallpaper URL.
    var thumbnail: String? = null // Thumbnail URL.
)
