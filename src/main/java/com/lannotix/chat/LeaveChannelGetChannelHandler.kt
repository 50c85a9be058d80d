/*
 * Ends the leave flow by resuming the suspended coroutine with the channel fetched after leaving,
 * or with the SendBird error after logging it.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LeaveChannelGetChannelHandler(
    private val manager: SendBirdManager,
    private val continuation: Continuation<GroupChannel?>
) : GroupChannel.GroupChannelGetHandler {
    override fun onResult(channel: GroupChannel?, e: SendBirdException?) {
        if (e != null) {
            // This is logged as a channel-information failure rather than a leave failure, because
            // only the fetch failed.
            manager.analyticsWrapper.trackChatGetChannelInformationSdkFailure(e.code, e.message)
            continuation.resumeWithException(e)
        } else
            continuation.resume(channel)
    }
}
