/*
 * Completes a suspended coroutine with the channel fetched after a successful join, or fails it
 * with the SendBird error.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class JoinChannelGetChannelHandler(
    private val manager: SendBirdManager,
    private val continuation: Continuation<GroupChannel?>
) : GroupChannel.GroupChannelGetHandler {
    override fun onResult(channel: GroupChannel?, e: SendBirdException?) {
        if (e != null) {
            // The failure is logged as a join failure, since this fetch is the last step of
            // joining.
            manager.analyticsWrapper.trackChatJoinAChannelSdkFailure(e.code, e.message)
            continuation.resumeWithException(e)
        } else {
            continuation.resume(channel)
        }
    }
}
