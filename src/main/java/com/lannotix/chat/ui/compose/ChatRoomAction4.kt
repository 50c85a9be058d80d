/*
 * Wraps a no-argument callback; invoke simply runs it.
 */
package com.lannotix.chat.ui.compose

internal class ChatRoomAction4(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
