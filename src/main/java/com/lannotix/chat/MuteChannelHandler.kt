/*
 * Reports the outcome of setting the push trigger option for a channel, resuming the caller with
 * the same channel object on success.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class MuteChannelHandler(
        private val manager: SendBirdManager,
        private val channel: GroupChannel,
        private val continuation: Continuation<GroupChannel>
) : GroupChannel.GroupChannelSetMyPushTriggerOptionHandler {
    /**
     * Failures are tracked as mute failures before the error resumes the caller.
     */
    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            manager.analyticsWrapper.trackChatMuteChannelSdkFailure(e.code, e.message)
            continuation.resumeWithException(e)
        } else
            continuation.resume(channel)
    }
}
