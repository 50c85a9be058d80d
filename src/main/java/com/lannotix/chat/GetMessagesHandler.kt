/*
 * Delivers one page from a previous-message list query to a suspended coroutine: an SDK error is
 * logged as a get-messages failure and handed with the continuation to ContinuationFailureResumer,
 * and success yields a non-null list.
 */
package com.lannotix.chat

import com.sendbird.android.BaseMessage
import com.sendbird.android.PreviousMessageListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetMessagesHandler(private val manager: SendBirdManager, private val pending: Continuation<List<BaseMessage>>) :
    PreviousMessageListQuery.MessageListQueryResult {
    override fun onResult(messages: List<BaseMessage>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetMessagesSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // A null list becomes emptyList(), so callers never receive null from this handler and
            // an empty page is a success.
            Result.success(messages ?: emptyList()).let(continuation::resumeWith)
        }
    }
}
