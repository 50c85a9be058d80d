/*
 * Connects a group-channel list query callback to a waiting coroutine, logging an SDK error's code
 * and message under the get-all-private-conversation event before passing the exception and
 * continuation to ContinuationFailureResumer.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetAllPrivateConversationsHandler(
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
            // The list is forwarded untouched; null and empty results are both successes, never
            // failures.
            Result.success(groupChannels).let(continuation::resumeWith)
        }
    }
}
