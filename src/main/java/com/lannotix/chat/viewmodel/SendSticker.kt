/*
 * Sends a sticker or GIF by its remote URL and, when the send returns a message, puts it at the
 * head of the loaded messages with the URL as its local path, then re-posts the list. A date
 * header is flagged when the newest loaded message lies on an earlier calendar day.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.utils.DateUtils
import java.util.Date

internal suspend fun ChatViewModel.sendSticker(
    url: String,
    currentGroupChannel: GroupChannel,
    stickerType: String
) {
    val lastMessageTime = getCurrentMessages().firstOrNull()
    val currentTime = Date()
    val currentTimeMilis = currentTime.time
    // Falls back to 0L when no messages are loaded.
    val lastMessageTimeMilis = lastMessageTime?.baseMessage?.createdAt ?: 0L
    val diff: Int = DateUtils.getCalendarDaysBetween(currentTimeMilis, lastMessageTimeMilis)

    try {
        val isNewDay = diff > 0

        val channelUrl = currentGroupChannel.channelUrl
        // The type is "gif" for a GIF, in any letter case, and "sticker" otherwise.
        val type = if (stickerType.equals("gif", ignoreCase = true)) "gif" else "sticker"

        val parentMessageId = lastMessageTime?.baseMessage?.parentMessageId

        // The raw sticker type and the normalized type are passed as separate arguments, so a GIF
        // in any letter case still yields the type "gif".
        chatManager.sendRemoteFileMessage(
            currentGroupChannel,
            stickerType,
            channelUrl,
            " ",
            url,
            type,
            parentMessageId = parentMessageId
        )?.let {
            messagesLiveData.value?.let { value ->
                (value.data as? MutableList<AbstractMessage>)?.add(
                    0, AbstractMessage(
                        baseMessage = it,
                        localPath = url,
                        channelCustomType = getChannelCustomType(),
                        shouldShowDate = isNewDay
                    )
                )
                messagesLiveData.postValue(value)
            }
        }
    } catch (x: Exception) {
        crashlyticsHolder.logException(x)
    }
}
