/*
 * Carries the result of a public group-channel list query back to a coroutine: errors are logged
 * as get-all-channels SDK failures and handed with the continuation to ContinuationFailureResumer,
 * and the channel list resumes the caller on success.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.PublicGroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetChannelsWithCountryCodesHandler(
    private val manager: SendBirdManager, private val pending: Continuation<List<GroupChannel>?>
) : PublicGroupChannelListQuery.PublicGroupChannelListQueryResultHandler {
    override fun onResult(groupChannels: MutableList<GroupChannel>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetAllChannelsSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // The list is not filtered here, so any selection has to happen in the query or the
            // caller; null passes through as null.
            Result.success(groupChannels).let(continuation::resumeWith)
        }
    }
}
