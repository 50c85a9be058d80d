/*
 * Returns the result of a public group-channel list query to a waiting coroutine: a failure is
 * logged as a get-all-channels SDK error, the same event the country-code handler uses, then
 * forwarded with the continuation to ContinuationFailureResumer.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.PublicGroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetJoinedChannelsHandler(private val manager: SendBirdManager, private val pending: Continuation<List<GroupChannel>?>) :
    PublicGroupChannelListQuery.PublicGroupChannelListQueryResultHandler {
    override fun onResult(groupChannels: MutableList<GroupChannel>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetAllChannelsSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // No check is made here that the channels are joined; the list goes through as the
            // query returned it, null included.
            Result.success(groupChannels).let(continuation::resumeWith)
        }
    }
}
