/*
 * Writes the base message of each invoked message into the held state; if the state itself is
 * null, invoke does nothing.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message

internal class MessageStateSetter17(
    private val state: MutableState<Message?>?
) : (AbstractMessage) -> Unit {
    override fun invoke(message: AbstractMessage) {
        state?.value = message.baseMessage
    }
}
