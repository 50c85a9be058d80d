/*
 * Reports the result of setting the push trigger option when unmuting, resuming the caller with
 * the same channel object it was built with.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UnMuteChannelHandler(
        private val manager: SendBirdManager,
        private val channel: GroupChannel,
        private val continuation: Continuation<GroupChannel>
) : GroupChannel.GroupChannelSetMyPushTriggerOptionHandler {
    /**
     * Failures are tracked as unmute failures before the error resumes the caller.
     */
    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            manager.analyticsWrapper.trackChatUnmuteChannelSdkFailure(e.code, e.message)
            continuation.resumeWithException(e)
        } else
            continuation.resume(channel)
    }
}
