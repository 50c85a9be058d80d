/*
 * Passes the outcome of a public group-channel list query to a suspended coroutine: errors are
 * tracked as get-joined-communities failures and handed with the continuation to
 * ContinuationFailureResumer, while success resumes with the list.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.PublicGroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetJoinedCommunitiesHandler(private val manager: SendBirdManager, private val pending: Continuation<List<GroupChannel>?>) :
    PublicGroupChannelListQuery.PublicGroupChannelListQueryResultHandler {
    override fun onResult(groupChannels: MutableList<GroupChannel>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetJoinedCommunitiesSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // The list is forwarded as is; null and empty are not told apart from a real result
            // here.
            Result.success(groupChannels).let(continuation::resumeWith)
        }
    }
}
