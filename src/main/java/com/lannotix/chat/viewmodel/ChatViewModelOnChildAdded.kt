/*
 * For each added channel message, runs new-message handling first and then marks messages as read.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Message

internal    suspend fun ChatViewModel.onChildAddedLambda(
    information: Message,
    groupChannel: GroupChannel
) {
    onNewMessageDetected(information, groupChannel)
    markMessagesAsRead()
}
