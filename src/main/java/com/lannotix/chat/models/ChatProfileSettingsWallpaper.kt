/*
 * Serializable wallpaper record with an id, a url and an optional thumbnail.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class ChatProfileSettingsWallpaper(
    var id: String,
    var url: String,
    var thumbnail: String?=null
)
