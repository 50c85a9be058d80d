/*
 * Calls the callback with the message fixed at construction, ignoring whichever message invoke
 * receives.
 */
package com.lannotix.chat.ui.compose

import com.lannotix.chat.model.AbstractMessage

internal class MessageBoundAction20(
    private val action: (AbstractMessage) -> Unit,
    private val message: AbstractMessage
) : (AbstractMessage) -> Unit {
    override fun invoke(unused: AbstractMessage) = action(message)
}
