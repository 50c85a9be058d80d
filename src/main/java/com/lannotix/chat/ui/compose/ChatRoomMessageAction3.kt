/*
 * Wraps a message callback; invoke passes each message straight through to it unchanged.
 */
package com.lannotix.chat.ui.compose

import com.lannotix.chat.model.AbstractMessage

internal class ChatRoomMessageAction3(
    private val action: (AbstractMessage) -> Unit
) : (AbstractMessage) -> Unit {
    override fun invoke(message: AbstractMessage) = action(message)
}
