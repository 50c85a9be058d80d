/*
 * Resumes a coroutine waiting on plain group-channel creation: errors are logged under the same
 * create-private-conversation failure event as the distinct-channel path and forwarded with the
 * continuation to ContinuationFailureResumer, and success yields the channel, typed as nullable.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class CreatePrivateGroupConversationHandler(
    private val manager: SendBirdManager, private val pending: Continuation<GroupChannel?>
) : GroupChannel.GroupChannelCreateHandler {
    override fun onResult(groupChannel: GroupChannel?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatCreatePrivateConversationSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            Result.success(groupChannel).let(continuation::resumeWith)
        }
    }
}
