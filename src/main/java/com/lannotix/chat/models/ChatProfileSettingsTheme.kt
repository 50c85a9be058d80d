/*
 * A serializable theme record that pairs a required id, title, icon URL and type with two optional
 * wallpapers.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class ChatProfileSettingsTheme(
    var id: String,
    var title: String,
    var iconUrl: String,
    var landingPageWallpaper: ChatLandingPageWallpaper? = null,
    var channelWallpaper: ChatProfileSettingsWallpaper? = null,
    var type: String
)
