/*
 * Finishes a reaction removal by applying the returned reaction event to the message and resuming
 * the caller with that message, or by tracking and rethrowing the SendBird error.
 */
package com.lannotix.chat

import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.ReactionEvent
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class RemoveReactionFromMessageHandler(
        private val manager: SendBirdManager,
        private val continuation: Continuation<BaseMessage>,
        private val message: BaseMessage
) : BaseChannel.ReactionHandler {
    override fun onResult(event: ReactionEvent?, e: SendBirdException?) {
        if (e != null) {
            manager.analyticsWrapper.trackChatRemoveReactionSdkFailure(e.code, e.message)
            continuation.resumeWithException(e)
        } else {
            // Updates the passed-in message in place, so the caller receives that same object.
            message.applyReactionEvent(event)
            continuation.resume(message)
        }
    }
}
