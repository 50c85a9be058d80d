/*
 * Delivers the result of a public group-channel list query to a suspended coroutine: a failure is
 * tracked as a get-all-communities SDK error and forwarded with the continuation to
 * ContinuationFailureResumer, while success passes the list on unchanged.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.PublicGroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetAllCommunitiesHandler(private val manager: SendBirdManager, private val pending: Continuation<List<GroupChannel>?>) :
    PublicGroupChannelListQuery.PublicGroupChannelListQueryResultHandler {
    override fun onResult(groupChannels: MutableList<GroupChannel>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetAllCommunitiesSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // A null list from the SDK reaches the caller as null and an empty list as empty;
            // neither is turned into an error.
            Result.success(groupChannels).let(continuation::resumeWith)
        }
    }
}
