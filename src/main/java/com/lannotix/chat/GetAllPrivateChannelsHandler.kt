/*
 * Hands the outcome of a group-channel list query to a suspended coroutine: errors go to analytics
 * as get-all-private-conversation failures and then, with the continuation, to
 * ContinuationFailureResumer, while success resumes with the list.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetAllPrivateChannelsHandler(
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
            // No filtering or copying happens here; a null list stays null, so callers must check
            // for it.
            Result.success(groupChannels).let(continuation::resumeWith)
        }
    }
}
