/*
 * Relays each received message unchanged to the wrapped onMessage callback, with no checks.
 */
package com.lannotix.chat.ui.compose

import com.lannotix.chat.model.AbstractMessage

class MessageRelay(
    private val onMessage: (AbstractMessage) -> Unit,
) : (AbstractMessage) -> Unit {
    override fun invoke(message: AbstractMessage) {
        onMessage(message)
    }
}
