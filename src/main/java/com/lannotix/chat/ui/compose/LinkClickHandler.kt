/*
 * Binds one fixed message to a link callback, so each clicked link string is reported together
 * with that message.
 */
package com.lannotix.chat.ui.compose

import com.lannotix.chat.model.AbstractMessage

class LinkClickHandler(
    private val onLink: (String, AbstractMessage) -> Unit,
    private val message: AbstractMessage,
) : (String) -> Unit {
    override fun invoke(link: String) {
        onLink(link, message)
    }
}
