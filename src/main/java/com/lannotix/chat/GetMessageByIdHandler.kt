/*
 * Narrows a get-messages callback to one message for a suspended caller: an SDK error is tracked
 * and forwarded with the continuation to ContinuationFailureResumer, an empty result resumes with
 * a RuntimeException, and otherwise the first message is returned.
 */
package com.lannotix.chat

import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetMessageByIdHandler(
    private val manager: SendBirdManager, private val pending: Continuation<BaseMessage>, private val messageId: Long
) : BaseChannel.GetMessagesHandler {
    override fun onResult(messages: MutableList<BaseMessage>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetMessageByIdSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // With messageId 42 and no matches, the caller gets "No parent message found with id =
            // 42"; a null list with no exception makes !! throw NullPointerException, and when
            // several messages come back only messages[0] is used.
            if (messages!!.isEmpty()) {
                Result.failure<BaseMessage>(RuntimeException("No parent message found with id = $messageId")).let(continuation::resumeWith)
            } else {
                Result.success(messages[0]).let(continuation::resumeWith)
            }
        }
    }
}
