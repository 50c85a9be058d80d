/*
 * Sends a text message to a group channel and, once it goes through, puts it at the head of the
 * message list held in messagesLiveData. Whether a date separator should show is worked out before
 * sending, from the first message the view model currently holds. Any failure during the send is
 * logged, and the list is left unchanged.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.core.utils.DateUtils
import java.util.Date

internal suspend fun sendUserMessageCoroutine(
    model: ChatViewModel,
    targetChannel: GroupChannel,
    messageText: String,
    parentMessage: Message?
) {
    val lastMessage = model.getCurrentMessages().firstOrNull()
    val currentTime = Date().time
    // With no earlier message, the time falls back to 0L.
    val messageTime = lastMessage?.baseMessage?.createdAt ?: 0L
    val dateDiff = DateUtils.getCalendarDaysBetween(currentTime, messageTime)
    val hasDateChange = dateDiff > 0

    try {
        val response = model.chatManager
            .sendUserMessage(
                targetChannel,
                targetChannel.channelUrl,
                messageText,
                parentMessage?.messageId ?: ""
            )

        response?.let { sent ->
            model.messagesLiveData.value?.apply {
                (data as? MutableList<AbstractMessage>)?.add(
                    0,
                    AbstractMessage(
                        baseMessage = sent,
                        parentMessage = parentMessage,
                        channelCustomType = model.getChannelCustomType(),
                        shouldShowDate = hasDateChange
                    )
                )
                // postValue re-emits the same list instance, so observers see the in-place insert.
                model.messagesLiveData.postValue(this)
            }
        }
    } catch (ex: Exception) {
        model.crashlyticsHolder.logException(ex)
    }
}
