/*
 * Wallpaper picked for a channel; Parcelize generates its Parcelable code and Keep guards it from
 * shrinking.
 */
package com.lannotix.chat.model.chat

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectedChannelWallpaper(
    val id: String,
    val url: String,
    var thumbnail: String? = null
) : Parcelable
