/*
 * Resumes a coroutine waiting to fetch one group channel: an SDK error is tracked as a
 * get-channel-information failure and passed with the continuation to ContinuationFailureResumer.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetGroupChannelByUrlHandler(private val manager: SendBirdManager, private val pending: Continuation<GroupChannel?>) :
    GroupChannel.GroupChannelGetHandler {
    override fun onResult(groupChannel: GroupChannel?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetChannelInformationSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // The channel is passed on as nullable, so a missing channel reported without an
            // exception reaches the caller as null.
            Result.success(groupChannel).let(continuation::resumeWith)
        }
    }
}
