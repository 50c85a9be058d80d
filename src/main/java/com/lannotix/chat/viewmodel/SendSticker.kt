package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.utils.DateUtils
import java.util.Date
import kotlin.text.j

internal suspend fun ChatViewModel.sendSticker(
    url: String,
    currentGroupChannel: GroupChannel,
    stickerType: String
) {
    // The first item is taken as the newest message. On an empty list this is null and its time
    // falls back to 0.
    val lastMessageTime = currentMessages.firstOrNull()
    val currentTime = Date()
    val currentTimeMilis = currentTime.time
    val lastMessageTimeMilis = lastMessageTime?.baseMessage?.createdAt ?: 0L
    val diff: Int = DateUtils.getCalendarDaysBetween(currentTimeMilis, lastMessageTimeMilis)

    try {
        val isNewDay = diff > 0

        val channelUrl = currentGroupChannel.channelUrl
        // The type is "gif" when j holds for "gif", and "sticker" otherwise.
        val type = if (stickerType.j("gif")) "gif" else "sticker"

        val parentMessageId = lastMessageTime?.parentMessage?.parentMessageId

        chatManager.sendRemoteFileMessage(
            message = currentGroupChannel,
            stickerType,
            channelUrl,
            " ",
            url,
            type,
            parentMessageId = parentMessageId
        )?.let {
            // Inserts at index 0 with the sticker url as its preview. Nothing is added on a null
            // result or when no list is loaded.
            messagesLiveData.value?.let { value ->
                value.data?.add(
                    0, AbstractMessage(
                        message = it,
                        localPhotoFileUrl = url,
                        mChatChannelType = channelCustomType,
                        isNewDay = isNewDay
                    )
                )
                messagesLiveData.postValue(value)
            }
        }
    } catch (x: Exception) {
        crashlyticsHolder.logException(x)
    }
}
