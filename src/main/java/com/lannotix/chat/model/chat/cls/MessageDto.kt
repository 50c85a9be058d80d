package com.lannotix.chat.model.chat.cls

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A DTO class which stores [message] to be sent with its [messageType]
 *
 * Members:
 *  - message - Returns message property of this class
 *  - messageType - Returns the type of message which this class is holding
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class MessageDto constructor(
    val message: String,
    val messageType: String,
    val parentMessageId: String? = null,
    val messageUrl: String? = null,
    val messageSubType: String? = null
) {
    /**
     * Converts an [MessageDto] object into a [com.lannotix.chat.models.MessageDto]
     *
     * @return [com.lannotix.chat.models.MessageDto] object converted from [MessageDto]
     */
    fun toChatClientGetMessageDto(): com.lannotix.chat.models.MessageDto =
            if (parentMessageId != null) com.lannotix.chat.models.MessageDto(
                message, messageType, messageSubType, parentMessageId, messageUrl
            )
            else com.lannotix.chat.models.MessageDto(
                message, messageType, messageSubType, messageUrl = messageUrl
            )
    
}
