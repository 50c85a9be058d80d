/*
 * Suspends a caller until a channel member-list query returns: a failure is tracked as a
 * get-channel-members error and forwarded with the continuation to ContinuationFailureResumer, and
 * success resumes with the member list.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannelMemberListQuery
import com.sendbird.android.Member
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetChannelMembersHandler(private val manager: SendBirdManager, private val pending: Continuation<List<Member>?>) :
    GroupChannelMemberListQuery.GroupChannelMemberListQueryResultHandler {
    override fun onResult(members: MutableList<Member>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetChannelMembersSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // A null member list with no exception reaches the caller as null, not as an empty
            // list.
            Result.success(members).let(continuation::resumeWith)
        }
    }
}
