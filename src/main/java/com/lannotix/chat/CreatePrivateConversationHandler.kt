/*
 * Resumes a coroutine waiting for a distinct channel to be created or reused, reporting SDK errors
 * under the create-private-conversation failure event and passing them, with the continuation, to
 * ContinuationFailureResumer.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class CreatePrivateConversationHandler(
    private val manager: SendBirdManager, private val pending: Continuation<GroupChannel?>
) : GroupChannel.GroupChannelCreateDistinctChannelIfNotExistHandler {
    override fun onResult(groupChannel: GroupChannel?, isCreated: Boolean, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatCreatePrivateConversationSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // isCreated is ignored, so a new channel and an existing one reach the caller the same
            // way; the channel itself may be null.
            Result.success(groupChannel).let(continuation::resumeWith)
        }
    }
}
