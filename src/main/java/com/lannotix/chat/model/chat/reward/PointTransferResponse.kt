package com.lannotix.chat.model.chat.reward

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.JsonClass

/**
 * To Parse Point Transfer Api Response
 */
@Keep
@JsonClass(generateAdapter = true)
data class PointTransferResponse(
    val status: Int? = null,
    val message: String? = null
)
