/*
 * Removes one reaction from a chat message and pushes the result into the view model's message
 * list. The chat manager builds the updated message from the current channel, and the view model
 * stores it and upserts it into the list.
 */
package com.lannotix.chat.viewmodel

import app.actions.BaseMessageIdMatcher
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.core.mvvm.Resource
import kotlin.jvm.internal.Ref

suspend fun applyReactionRemoval(
    model: ChatViewModel,
    abstractMessage: AbstractMessage,
    reactionMessage: Message,
    reactionKey: Ref.ObjectRef<String>
) {
    try {
        // The key is read from the ref's element at this point, and a deep copy of the reaction
        // message is what goes to the chat manager.
        val channel = model.channelLiveData.value?.data
        // Without a channel the message is updated with no base message
        val updatedMessage = if (channel == null) null else model.chatManager.removeReactionFromMessage(
            channel,
            reactionMessage.deepCopy(),
            reactionKey.element
        )
        model.updatedAbstractMessage = abstractMessage.copy(baseMessage = updatedMessage)
        model.upsertMessage(model.updatedAbstractMessage, null, BaseMessageIdMatcher(1, updatedMessage))
    } catch (ex: Throwable) {
        // Failures reach observers as an error resource on the messages live data and are not
        // rethrown.
        model.messagesLiveData.postValue(
            Resource.error(
                message = "reaction_on_message_failed",
            )
        )
    }
}
