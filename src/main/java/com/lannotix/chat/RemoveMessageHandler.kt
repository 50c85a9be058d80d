/*
 * Adapts the SendBird delete-message callback to a coroutine; it resumes with Unit when the
 * deletion succeeds and rethrows the SendBird error otherwise, without tracking.
 */
package com.lannotix.chat

import com.sendbird.android.SendBirdException
import com.sendbird.android.BaseChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class RemoveMessageHandler(
    private val continuation: Continuation<Unit>
) : BaseChannel.DeleteMessageHandler {
    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(Unit)
        }
    }
}
