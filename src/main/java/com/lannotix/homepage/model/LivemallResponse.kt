/*
 * Response wrapper holding a success flag, a LiveMallData list and a message, all required.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LivemallResponse(
    val success: Boolean,
    val data: List<LiveMallData>,
    val message: String
)
