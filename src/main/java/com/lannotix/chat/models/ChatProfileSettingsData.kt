/*
 * Holds a user's chat profile settings as one serializable record; every field is nullable and
 * defaults to null, so any subset may be absent.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class ChatProfileSettingsData(
        var theme: ChatProfileSettingsTheme? = null,
        var readReceiptStatus: String? = null,
        var chatWallpaper: ChatProfileSettingsWallpaper? = null,
        val landingPageWallpaper: ChatLandingPageWallpaper? = null,
        val fontFamily: FontFamilyData? = null,
        val fontSize: FontSize? = null
)
