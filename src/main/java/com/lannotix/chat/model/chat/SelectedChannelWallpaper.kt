package com.lannotix.chat.model.chat

import androidx.annotation.Keep

@Keep
data class SelectedChannelWallpaper(
    val id: String,
    val url: String,
    var thumbnail: String? = null
)
