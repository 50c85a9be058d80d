/*
 * Turns a link-and-message callback into a link-only one by always supplying the message fixed at
 * construction.
 */
package com.lannotix.chat.ui.compose

import com.lannotix.chat.model.AbstractMessage

internal class ChatRoomLinkAction18(
    private val action: (String, AbstractMessage) -> Unit,
    private val message: AbstractMessage
) : (String) -> Unit {
    override fun invoke(link: String) = action(link, message)
}
