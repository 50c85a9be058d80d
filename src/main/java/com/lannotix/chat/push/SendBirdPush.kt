/*
 * Models a chat push payload: message id, title, creation time and text, plus nested channel,
 * sender and files, read from snake_case keys. fileThumbnailUrl returns the image URL of the first
 * file, if there is one.
 */
package com.lannotix.chat.push

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SendBirdPush(
    @Json(name = "message_id")
    val messageId: Int,
    @Json(name = "push_title")
    val pushTitle: String?,
    @Json(name = "created_at")
    val createdAt: Long,
    val message: String?,
    val channel: Channel?,
    val sender: Sender?,
    val files: List<File>?
) {
    val fileThumbnailUrl: String?
        get() {
            // A null or empty files list returns null before index 0 is read. After that, a null
            // ExtraData or imageUrl on the first file also gives null.
            if (files.orEmpty().isEmpty()) {
                return null
            }

            return files?.get(0)?.data?.imageUrl
        }

    override fun toString(): String {
        return "SendBirdPush(" +
                "messageId=$messageId, " +
                "pushTitle=$pushTitle, " +
                "createdAt=$createdAt, " +
                "message=$message, " +
                "channel=$channel, " +
                "sender=$sender, " +
                "files=$files" +
                ")"
    }
}
