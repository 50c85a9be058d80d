/*
 * Adapts the SendBird remove-operators callback to a coroutine, resuming with Unit on success or
 * with the SendBird error on failure; no failure is tracked here.
 */
package com.lannotix.chat

import com.sendbird.android.SendBirdException
import com.sendbird.android.handlers.RemoveOperatorsHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class RemoveUserAsAdminHandler(
    private val continuation: Continuation<Unit>
) : RemoveOperatorsHandler {
    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else
            continuation.resume(Unit)
    }
}
