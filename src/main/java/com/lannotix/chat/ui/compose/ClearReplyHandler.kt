/*
 * Clears the pending reply by setting the shared reply state to null inside a coroutine launched
 * on the given scope.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import com.lannotix.chat.model.chat.cls.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearReplyHandler(
    val scope: CoroutineScope,
    val replyState: MutableState<Message?>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            replyState.value = null
        }
    }
}
