/*
 * Turns the SendBird add-operators callback into a coroutine result: Unit on success, or the
 * SendBird error thrown into the caller on failure, with no analytics tracking.
 */
package com.lannotix.chat

import com.sendbird.android.SendBirdException
import com.sendbird.android.handlers.AddOperatorsHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class MakeUsersAnAdminHandler(
    private val continuation: Continuation<Unit>
) : AddOperatorsHandler {
    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(Unit)
        }
    }
}
