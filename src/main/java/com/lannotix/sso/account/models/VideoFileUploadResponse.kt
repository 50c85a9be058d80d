package com.lannotix.sso.account.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * The answer to a chat video upload; video stays null when the key is missing from the JSON.
 */
@JsonClass(generateAdapter = true)
@Keep
data class VideoFileUploadResponse(
        var video: VideoResponse? = null
)
