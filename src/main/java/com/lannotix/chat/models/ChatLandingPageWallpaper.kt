/*
 * Serializable wallpaper model with a required id and url and an optional thumbnail.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable data class ChatLandingPageWallpaper(
    var id: String,
    var url: String,
    var thumbnail: String? = null
)
