/*
 * Copies the base message of each AbstractMessage it receives into an optional MutableState; when
 * that state is null, the call does nothing.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message

class BaseMessageStateSetter(
    private val state: MutableState<Message?>?,
) : (AbstractMessage) -> Unit {
    override fun invoke(it: AbstractMessage) {
        state?.value = it.baseMessage
    }
}
