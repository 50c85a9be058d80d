package com.lannotix.chat.viewmodel

import com.lannotix.chat.isDaysAfter
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.core.mvvm.Resource
import kotlin.jvm.internal.Ref

/**
 * Merges one fetched page into messagesLiveData. The Ref values are only read here, and failures
 * are logged but never rethrown.
 */
internal     suspend fun ChatViewModel.fetchMessagesLambda(
    jumpToMessage: Boolean?,
    it: GroupChannel,
    jumpMessage: Message?,
    newMessage: Boolean?,
    channelMessage: Message?,
    lastMessageID: Ref.ObjectRef<String?>,
    lastMessageTimeStamp: Ref.ObjectRef<String?>,
    viewLoading: Boolean
) {
    try {
        // Fetch the messages around the jump target, after the channel message, or the next page
        val messages = when {
            jumpToMessage == true -> {
                jumpToMessageLiveData.postValue(true)
                chatManager.getMessages(
                    nextLimit = 10,
                    channelUrl = it.channelUrl,
                    messageId = jumpMessage?.messageId,
                    messageTs = jumpMessage?.createdAt.toString(),
                    reverse = false
                )
            }

            newMessage == true -> {
                chatManager.getMessages(
                    prevLimit = 0,
                    nextLimit = 10,
                    channelUrl = it.channelUrl,
                    messageId = channelMessage?.messageId,
                    messageTs = channelMessage?.createdAt.toString(),
                    reverse = false
                )
            }

            else ->
                chatManager.getMessages(
                    prevLimit = 30,
                    nextLimit = 30,
                    channelUrl = it.channelUrl,
                    messageId = lastMessageID.element,
                    messageTs = lastMessageTimeStamp.element
                )

        }
// Stop if nothing new was fetched
        val filteredMessages = filterMessages(messages)

        // The repeat check skips jump and new-message fetches, since those are anchored on another
        // message. Example: lastMessageID "42" with a last fetched id of 42 means nothing new.
        if (filteredMessages.isEmpty()
            || (filteredMessages.last().messageId.toString() == lastMessageID.element && jumpToMessage != true && newMessage != true)
        ) {
            // if the last id matches, these messages are already fetched
            return
        }
// Cache the parent messages of the fetched messages
        insertParentMessageToMap(filteredMessages, it)

// Map the messages to the abstract message wrapper
        val abstractMessages = filteredMessages.mapIndexed { index, message ->
            AbstractMessage(
                baseMessage = message,
                parentMessage = parentMessagesMap[message.parentMessageId],
                shouldShowDate = index == filteredMessages.size - 1 || message.isDaysAfter(
                    filteredMessages[index + 1]
                ),
                isDelivered = message.undeliverMemberCount != null && message.undeliverMemberCount == 0,
                isRead = message.unreadMemberCount != null && message.unreadMemberCount == 0,
                channelCustomType = getChannelCustomType()
            )
        }

// Keep the current last message to check its date afterwards
        val lastMessage = messagesLiveData.value?.data?.lastOrNull()
        // Appends in place, so the live list holds the new items before the sorted copy is posted.
        messagesLiveData.value?.let { it.data as? MutableList<AbstractMessage> }?.addAll(abstractMessages)


        // Posted newest-first with one entry per messageId. postValue applies later on the main
        // thread.
        val mergedMessages = messagesLiveData.value?.data?.sortedByDescending { message -> message.baseMessage?.createdAt }
            ?.distinctBy { it.baseMessage?.messageId }?.toMutableList()
        messagesLiveData.postValue(
            Resource.success(mergedMessages)
        )

        // Clear the date of the previous last message when it is on the same day as the message
        // now shown just below it
        if (lastMessage != null && abstractMessages.isNotEmpty()) {
            // With the list kept newest-first, lastMessage was the oldest one shown before this
            // page, and the next entry is the newest of the older messages fetched.
            val olderMessage = mergedMessages
                ?.indexOfFirst { it.baseMessage?.messageId == lastMessage.baseMessage?.messageId }
                ?.takeIf { it >= 0 }
                ?.let { mergedMessages?.getOrNull(it + 1) }
            if (olderMessage != null && !lastMessage.isDaysAfter(olderMessage)) {
                upsertMessage(
                    lastMessage.copy(shouldShowDate = false),
                    null,
                    predicate = { message -> message.baseMessage?.messageId == lastMessage.baseMessage?.messageId }
                )
            }
        }
    } catch (exception: Throwable) {
        // Post an error only when the loading view is shown
        if (viewLoading) {
            // An empty list replaces what was loaded, so this is only done while the loading view
            // is up.
            messagesLiveData.postValue(Resource.error(ArrayList(), "fetch_messages_failed"))
        }
        // Logged even when no error is shown.
        crashlyticsHolder.logException(exception)

    }
}
