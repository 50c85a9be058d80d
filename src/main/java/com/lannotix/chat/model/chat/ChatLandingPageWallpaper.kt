package com.lannotix.chat.model.chat

import androidx.annotation.Keep

/**
 * The properties are mutable vars. Changing one changes equals and hashCode, so do not mutate an
 * instance held in a hashed set or map.
 */
@Keep
data class ChatLandingPageWallpaper(
    var id: String,
    var url: String,
    var thumbnail: String? = null,
)
