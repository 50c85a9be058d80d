/*
 * Turns the SDK decline-invitation callback into a coroutine result: an error is tracked with its
 * code and message and handed with the continuation to ContinuationFailureResumer, and success
 * resumes the caller with Unit.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class DeclineInviteHandler(private val manager: SendBirdManager, private val pending: Continuation<Unit>) :
    GroupChannel.GroupChannelDeclineInvitationHandler {
    /**
     * Must be called at most once, as the wrapped Continuation cannot resume twice.
     */
    override fun onResult(exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatDeclinePrivateConversationSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            Result.success(Unit).let(continuation::resumeWith)
        }
    }
}
