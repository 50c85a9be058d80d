/*
 * Feeds a group-channel list query result to a suspended coroutine: an error is logged under the
 * get-all-private-conversation event and forwarded with the continuation to
 * ContinuationFailureResumer, and otherwise the list resumes the caller.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetGroupConversationChannelHandler(
    private val manager: SendBirdManager, private val pending: Continuation<List<GroupChannel>?>
) : GroupChannelListQuery.GroupChannelListQueryResultHandler {
    override fun onResult(groupChannels: MutableList<GroupChannel>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetAllPrivateConversationSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // Both null and empty lists count as success and reach the caller unchanged.
            Result.success(groupChannels).let(continuation::resumeWith)
        }
    }
}
