package com.lannotix.chat.model.chat

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming, so property names stay as declared.
 */
@Keep
data class ChatProfileSettingsTheme(
    var id: String,
    var title: String,
    var iconUrl: String,
    var landingPageWallpaper: ChatLandingPageWallpaper? = null,
    var channelWallpaper: ChatProfileSettingsWallpaper? = null,
    var type: String,
    var bg_color: String? = null,
    var speech_bubble_color: String? = null,
    var admin: Admin? = null
)
