package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.core.mvvm.Resource
import kotlin.collections.listOf

/**
 * Unlike a fetch, the message is prepended without sorting or a messageId duplicate check.
 */
internal    suspend fun ChatViewModel.onNewMessageDetectedLambda(
    information: Message,
    groupChannel: GroupChannel
) {
    try {
// Insert the Parent message to the hash map
        insertParentMessageToMap(listOf(information), groupChannel)
// Wrap the message for the observer
        val message = mutableListOf(
            AbstractMessage(
                baseMessage = information,
                parentMessage = parentMessagesMap[information.parentMessageId],
                channelCustomType = getChannelCustomType()
            )
        )
// The new message is always the latest one, so it is inserted at index 0.
        (messagesLiveData.value?.data as? MutableList<AbstractMessage>)?.addAll(0, message)
// Notify the messages to update the chat
        messagesLiveData.postValue(messagesLiveData.value)

    } catch (exception: Throwable) {
        // Failures are only logged, and the observer gets no error state.
        crashlyticsHolder.logException(exception)
    }
}
