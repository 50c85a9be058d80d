/*
 * Holds a wallpaper's id, url and optional thumbnail, and is made Parcelable through @Parcelize.
 */
package com.lannotix.chat.model.chat

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatLandingPageWallpaper(
    var id: String,
    var url: String,
    var thumbnail: String? = null,
) : Parcelable
