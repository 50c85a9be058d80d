package com.lannotix.chat.model.chat.reward

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.JsonClass

/**
 * To set transfer data
 */
@Keep
@JsonClass(generateAdapter = true)
data class TransferData(
    val recipientMemberId: String? = null,
    val senderMemberId: String? = null,
    val conversationUrl: String? = null,
    val transferPoints: Int? = 0

)
