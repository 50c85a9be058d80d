/*
 * Holds one chat theme's title, icon and type, with optional wallpapers, colours and admin, and is
 * parcelable for passing between Android components.
 */
package com.lannotix.chat.model.chat

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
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
) : Parcelable
