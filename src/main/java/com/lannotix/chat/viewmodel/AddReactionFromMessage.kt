/*
 * Adds an emoji reaction to a message in the current channel and records the emoji as recently
 * used. The updated message replaces the old one through an id match. Any failure posts an error
 * resource carrying a fixed message key.
 */
package com.lannotix.chat.viewmodel

import app.actions.BaseMessageIdMatcher
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.core.mvvm.Resource

internal suspend fun ChatViewModel.runAddReactionFromMessage(
    onMessage: AbstractMessage,
    emojiKey: String,
    message: Message
) {
    try {
        val addReactedMessage =
            channelLiveData.value?.data?.let { chatManager.addReactionToMessage(it, message.deepCopy(), emojiKey) }

        updatedAbstractMessage = onMessage.copy(baseMessage = addReactedMessage)
        // The result is kept in updatedAbstractMessage before the upsert, so other view model code
        // sees the reacted copy.
        upsertMessage(updatedAbstractMessage, null, BaseMessageIdMatcher(0, addReactedMessage))
        emojiPickerRepository.addRecentEmoji(emojiId = emojiKey)
    } catch (exception: Throwable) {
        messagesLiveData.postValue(
            Resource.error(
                message = "reaction_on_message_failed"
            )
        )
    }
}
