package com.lannotix.sso.account.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * An uploaded chat video: where it plays from and its preview image; null when the server leaves a key out.
 */
@JsonClass(generateAdapter = true)
@Keep
data class VideoResponse(
        var url: String? = null,
        var thumbnail: String? = null
)
