/*
 * Sends a photo as a file message through the chat manager and, when the send returns a message,
 * inserts it at the head of the loaded message list and re-posts that list so observers refresh.
 * Whether it shows a date header comes from comparing now with the newest loaded message.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.extensions.type
import java.io.File
import java.util.Date

internal suspend fun ChatViewModel.sendImageFileMessage(
    currentGroupChannel: GroupChannel,
    photoFile: File,
    requestId: String,
    localPhotoFileUrl: String
) {
    val lastMessageTime = getCurrentMessages().firstOrNull()
    val currentTime = Date()
    val currentTimeMilis = currentTime.time
    // With no loaded messages the time falls back to 0L.
    val lastMessageTimeMilis = lastMessageTime?.baseMessage?.createdAt ?: 0L
    val diff: Int = DateUtils.getCalendarDaysBetween(currentTimeMilis, lastMessageTimeMilis)

    try {
        // A positive calendar-day difference flags the new message to show a date header.
        val isNewDay = diff > 0

        val channelUrl = channelLiveData.value?.data?.channelUrl
        val parentMessageId = lastMessageTime?.baseMessage?.parentMessageId
        chatManager.sendFileMessage(
            currentGroupChannel,
            "image/${photoFile.type}",
            photoFile,
            channelUrl.toString(),
            requestId,
            parentMessageId = parentMessageId
        )?.let {
            // The list is changed in place at index 0 and postValue re-emits the same object; any
            // exception from the send is only logged.
            messagesLiveData.value?.let { value ->
                (value.data as? MutableList<AbstractMessage>)?.add(
                    0, AbstractMessage(
                        baseMessage = it,
                        localPath = localPhotoFileUrl,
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
