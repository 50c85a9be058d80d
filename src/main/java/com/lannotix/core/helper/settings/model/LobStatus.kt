package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * centralized settings for LOB view/operation status
 */

@JsonClass(generateAdapter = true)
@Keep
data class LobStatus(
    val lob: String? = null,
    val status: List<Status>? = null
)
