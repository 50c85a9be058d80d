/*
 * Handles a channel join result; on success it fetches the channel again by URL and passes the
 * coroutine on, so the caller resumes only after that fetch.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class JoinChannelHandler(
        private val manager: SendBirdManager,
        private val channel: GroupChannel,
        private val continuation: Continuation<GroupChannel?>
) : GroupChannel.GroupChannelJoinHandler {
    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            // Join errors are rethrown without any analytics call here.
            continuation.resumeWithException(e)
        } else {
            GroupChannel.getChannel(channel.url, JoinChannelGetChannelHandler(manager, continuation))
        }
    }
}
