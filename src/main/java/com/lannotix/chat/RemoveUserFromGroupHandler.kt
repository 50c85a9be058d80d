/*
 * Adapts a SendBird ban callback to a coroutine, so removing a user from a group completes with
 * Unit or fails with the SendBird error, untracked.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class RemoveUserFromGroupHandler(
    private val continuation: Continuation<Unit>
) : GroupChannel.GroupChannelBanHandler {
    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else
            continuation.resume(Unit)
    }
}
