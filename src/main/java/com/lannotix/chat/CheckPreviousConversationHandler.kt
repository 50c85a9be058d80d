/*
 * Reduces a group-channel list query to the URL of an earlier conversation for a suspended caller:
 * a query error is reported to analytics and passed with the continuation to
 * ContinuationFailureResumer, otherwise a URL or an empty string resumes it.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class CheckPreviousConversationHandler(private val manager: SendBirdManager, private val pending: Continuation<String>) :
    GroupChannelListQuery.GroupChannelListQueryResultHandler {
    override fun onResult(groupChannels: MutableList<GroupChannel>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetExistingPrivateConversationSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // With no exception the list must be non-null, or !! throws NullPointerException
            // inside the callback; if three channels come back only the first one's url is
            // returned, and an empty list resumes with "".
            if (groupChannels!!.isNotEmpty()) {
                Result.success(groupChannels.first().url).let(continuation::resumeWith)
            } else {
                Result.success("").let(continuation::resumeWith)
            }
        }
    }
}
