package com.lannotix.chat.model.chat

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Options listed in the chat settings: wallpapers, themes, fonts and read receipt status.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ChatSettingsListings(
    val customChannelWallpapers: List<ChatProfileSettingsWallpaper>?,
    val themes: List<ChatProfileSettingsTheme>?,
    val fontFamilies: List<FontFamilyData>?,
    val fontSizes: List<FontSize>?,
    val readReceiptStatus: String?
)
