/*
 * Lets a coroutine wait on the SDK invite-users callback: an error is logged under the
 * create-private-conversation failure event and passed with the continuation to
 * ContinuationFailureResumer, and success resumes the caller with Unit.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class AddParticipantsHandler(private val manager: SendBirdManager, private val pending: Continuation<Unit>) :
    GroupChannel.GroupChannelInviteHandler {
    /**
     * Each handler wraps one pending call, so this callback must arrive at most once.
     */
    override fun onResult(exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatCreatePrivateConversationSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            Result.success(Unit).let(continuation::resumeWith)
        }
    }
}
