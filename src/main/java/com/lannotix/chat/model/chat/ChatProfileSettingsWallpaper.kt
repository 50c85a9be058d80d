/*
 * Describes one channel wallpaper by id and image address, with an optional thumbnail; Moshi
 * generates its adapter and it is parcelable.
 */
package com.lannotix.chat.model.chat

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class ChatProfileSettingsWallpaper(
    var id: String,     // ID.
    var url: String,     // Wallpaper URL.
    var thumbnail: String? = null // Thumbnail URL.
) : Parcelable
