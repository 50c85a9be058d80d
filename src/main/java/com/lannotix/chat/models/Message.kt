/*
 * Models one chat message as a serializable data class in which every field has a default, so
 * kotlinx.serialization can decode payloads that leave fields out. The sending status is stored as
 * a plain string taken from the SENDING_STATUS constants. clone builds a copy of the message that
 * also copies its file data, sender, thumbnails, link preview and reactions. builder hands
 * construction to MessageBuilder, keyed by a parent message id.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    var parentMessageInfo: Message? = null,
    var fileData: FileData? = null,
    var messageId: String? = "",
    var messageType: String? = "",
    var customType: String? = "",
    val customMetaType: String? = "",
    var channelUrl: String? = "",
    var metadata: Map<String, String>? = null,
    var sender: Sender? = null,
    var thumbnails: List<Thumbnails>? = listOf(),
    var mentionType: String? = "",
    var mentionedUsers: List<Member>? = listOf(),
    var createdAt: Long? = 0,
    var updatedAt: Long? = 0,
    var data: String? = "",
    var messageText: String? = "",
    var requestId: String? = "",
    var parentMessageId: String = "",
    var parentMessageText: String? = "",
    var ogMetaData: OgMetaData? = null,
    var reactions: List<Reactions>? = listOf(),
    var sendingStatus: String? = SENDING_STATUS.SUCCEEDED,
    var unDeliverMemberCount: Int? = 0,
    var unreadMemberCount: Int? = 0,
    var isPinned: Boolean? = false
) {

    enum class SendingStatus() {
        SUCCEEDED, PENDING, CANCELLED, FAILED, NONE
    }

    // Copies the nested data objects and lists so the result shares none of them with this message.
    fun clone(): Message {
        return copy(
            fileData = fileData?.copy(),
            sender = sender?.copy(),
            thumbnails = thumbnails?.map { it.copy() },
            ogMetaData = ogMetaData?.copy(),
            reactions = reactions?.map { it.copy() }
        )
    }

    companion object {
        /**
         * Lets Java callers write Message.builder(id) without going through Companion.
         */
        @JvmStatic
        fun builder(parentMessageId: String): MessageBuilder {
            return MessageBuilder(parentMessageId)
        }

        /**
         * sendingStatus holds and serializes these lowercase strings, not the enum names.
         */
        object SENDING_STATUS {
            const val SUCCEEDED = "succeeded"
            const val PENDING = "pending"
            const val CANCELLED = "cancelled"
            const val FAILED = "failed"
            const val NONE = "none"
        }
    }
}
