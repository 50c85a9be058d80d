/*
 * Serializable model of a pinned chat message whose type fields hold the codes in TYPES, with two
 * checks on how it is shown.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class PinnedMessage(
    var messageId: String? = "",
    var messageType: String? = "",
    var mediaType: String? = "",
    var thumbnailUrl: String? = "",
    var mediaUrl: String? = "",
    var messageText: String? = "",
    var sender: Sender? = null,
    var messageCreatedAt: Long? = 0L
) {
    companion object {
        object TYPES {
            const val MSG_TYPE_ADMM = "ADMM"
            const val MSG_TYPE_MESG = "MESG"
            const val MSG_TYPE_FILE = "FILE"

            const val MEDIA_TYPE_VIDEO = "VIDEO"
            const val MEDIA_TYPE_IMAGE = "PHOTO"
            const val MEDIA_TYPE_GIF = "GIF"
            const val MEDIA_TYPE_STICKER = "STICKER"
        }
    }

    fun isVideoFile(): Boolean {
        // Message type must equal FILE exactly, while media type ignores case, so "video" passes
        // but message type "file" fails.
        return messageType == TYPES.MSG_TYPE_FILE && mediaType?.equals(TYPES.MEDIA_TYPE_VIDEO, true) == true
    }

    fun showThumbnail(): Boolean {
        // Either non-empty URL is enough, so a message with only a media URL returns true.
        return thumbnailUrl.isNullOrEmpty().not() || mediaUrl.isNullOrEmpty().not()
    }
}
