/*
 * Adapts the SDK reaction callback to a coroutine that yields the updated message: an error is
 * reported to analytics and passed with the continuation to ContinuationFailureResumer, and
 * success writes the returned reaction event into the message given at construction.
 */
package com.lannotix.chat

import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.ReactionEvent
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class AddReactionHandler(private val manager: SendBirdManager, private val pending: Continuation<BaseMessage>, private val target: BaseMessage) :
    BaseChannel.ReactionHandler {
    override fun onResult(reactionEvent: ReactionEvent?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatAddReactionSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // The event is applied to target in place, even when the SDK hands back null, and that
            // same instance resumes the caller, so other holders of target see the new reactions
            // too.
            target.apply { applyReactionEvent(reactionEvent) }
                .let { Result.success(it) }
                .let(continuation::resumeWith)
        }
    }
}
