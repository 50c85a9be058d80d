/*
 * Adapts the SendBird channel update callback to a coroutine, resuming with the updated channel,
 * which may be null, or with the SendBird error, without tracking.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UpdatePrivateGroupConversationChannelHandler(
    private val continuation: Continuation<GroupChannel?>
) : GroupChannel.GroupChannelUpdateHandler {
    override fun onResult(channel: GroupChannel?, e: SendBirdException?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else
            continuation.resume(channel)
    }
}
