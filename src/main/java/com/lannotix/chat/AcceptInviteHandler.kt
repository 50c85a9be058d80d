/*
 * Turns the SDK accept-invitation callback into a coroutine result: an error is reported to
 * analytics with its code and message and handed, together with the waiting continuation, to
 * ContinuationFailureResumer, while success resumes the caller with Unit.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class AcceptInviteHandler(private val manager: SendBirdManager, private val pending: Continuation<Unit>) :
    GroupChannel.GroupChannelAcceptInvitationHandler {
    /**
     * Call at most once per handler instance, since a Continuation can be resumed only once.
     */
    override fun onResult(exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatAcceptPrivateConversationSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            Result.success(Unit).let(continuation::resumeWith)
        }
    }
}
