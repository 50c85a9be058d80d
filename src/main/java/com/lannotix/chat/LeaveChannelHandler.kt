/*
 * Handles a leave result; on success it refetches the channel by URL and lets
 * LeaveChannelGetChannelHandler resume the caller with the post-leave channel.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class LeaveChannelHandler(
    private val manager: SendBirdManager,
    private val channel: GroupChannel,
    private val continuation: Continuation<GroupChannel?>
) : GroupChannel.GroupChannelLeaveHandler {
    /**
     * On success the fetch handler resumes the coroutine instead of this method, so it is resumed
     * exactly once.
     */
    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            manager.analyticsWrapper.trackChatLeaveAChannelSdkFailure(e.code, e.message)
            continuation.resumeWithException(e)
        } else
            GroupChannel.getChannel(channel.url, LeaveChannelGetChannelHandler(manager, continuation))
    }
}
