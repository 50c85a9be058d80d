/*
 * Resumes a coroutine that only needs to know that a leave finished, completing with Unit or with
 * the SendBird error.
 */
package com.lannotix.chat

import com.sendbird.android.SendBirdException
import com.sendbird.android.GroupChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LeaveChannelWithNoResultHandler(
    private val manager: SendBirdManager,
    private val continuation: Continuation<Unit>
) : GroupChannel.GroupChannelLeaveHandler {

    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            continuation.resumeWithException(e)
            // The leave failure is tracked after the caller has already been handed the error.
            manager.analyticsWrapper.trackChatLeaveAChannelSdkFailure(e.code, e.message)
        } else {
            continuation.resume(Unit)
        }
    }
}
