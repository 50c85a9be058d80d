/*
 * Ignores the message it is called with and always hands its own stored message to onSelect.
 */
package com.lannotix.chat.ui.compose

import com.lannotix.chat.model.AbstractMessage

class PinnedMessageAction(
    private val onSelect: (AbstractMessage) -> Unit,
    private val message: AbstractMessage,
) : (AbstractMessage) -> Unit {
    override fun invoke(it: AbstractMessage) {
        onSelect(message)
    }
}
