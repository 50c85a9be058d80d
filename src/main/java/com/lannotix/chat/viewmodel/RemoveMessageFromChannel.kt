/*
 * Deletes a message from a channel and from the view model's message list. The remote removal runs
 * first, and its failure is only logged. The message is then dropped locally, and a neighbouring
 * message is marked to show its date when the view model reports one.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.updateData

suspend fun removeMessageFromChannel(
    abstractMessage: AbstractMessage,
    message: Message?,
    model: ChatViewModel,
    channel: GroupChannel
) {
    try {
        // Only remove through the chat manager if the message was sent successfully
        val baseMessage = abstractMessage.baseMessage
        if (baseMessage?.sendingStatus.equals("SUCCEEDED", ignoreCase = true)
            && message != null
        ) {
            model.chatManager.removeMessage(channel, message)
        }
    } catch (e: Throwable) {
        // A failed remote removal is logged, and the local list is still updated below.
        model.crashlyticsHolder.logException(e)
    }
    val recent: MutableLiveData<Resource<List<AbstractMessage>>> = model.messagesLiveData
    val currentList = recent.value?.data ?: return

    // Find the index of the message to be deleted
    val indexToDelete = if (message == null) currentList.indexOf(abstractMessage)
    else currentList.indexOfFirst { it.baseMessage?.messageId == message.messageId }
    if (indexToDelete == -1) return

    // Calculate the index to update the date separator
    val indexToUpdateDate = model.getAdjacentIndexToUpdateDate(model.getCurrentMessages(), indexToDelete)
    // The date flag is set before removeAt, so indexToUpdateDate still points at the intended
    // neighbour. This branch edits a copy of getCurrentMessages(), not currentList.
    if (indexToUpdateDate != -1) {
        val updatedPrevious = ArrayList<AbstractMessage>()
        updatedPrevious.addAll(model.getCurrentMessages())
        val mutableOldMessage = updatedPrevious[indexToUpdateDate]
        val updatedOldMessage = mutableOldMessage.copy(shouldShowDate = true)
        updatedPrevious[indexToUpdateDate] = updatedOldMessage
        updatedPrevious.removeAt(indexToDelete)
        val currentRecent = recent.value
        val updatedRecent = currentRecent.updateData(updatedPrevious)
        recent.postValue(updatedRecent)
    } else {
        val remaining = ArrayList<AbstractMessage>(currentList)
        remaining.removeAt(indexToDelete)
        recent.postValue(recent.value.updateData(remaining))
    }
}
