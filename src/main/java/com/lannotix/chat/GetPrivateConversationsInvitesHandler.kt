/*
 * Lets a coroutine wait on a group-channel list query for pending invites: failures are tracked as
 * get-private-conversation-invites errors and passed with the continuation to
 * ContinuationFailureResumer, and success resumes with the channel list.
 */
package com.lannotix.chat

import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlin.coroutines.Continuation
import shared.ContinuationFailureResumer

class GetPrivateConversationsInvitesHandler(
    private val manager: SendBirdManager, private val pending: Continuation<List<GroupChannel>?>
) : GroupChannelListQuery.GroupChannelListQueryResultHandler {
    override fun onResult(groupChannels: MutableList<GroupChannel>?, exception: SendBirdException?) {
        val continuation = pending
        if (exception != null) {
            manager.analyticsWrapper.trackChatGetPrivateConversationInvitesSdkFailure(
                exception.code, exception.message
            )
            ContinuationFailureResumer.resumeWithFailure(exception, continuation)
        } else {
            // The invite list is forwarded unchanged, so a null result reaches the caller as null
            // rather than as an empty list.
            Result.success(groupChannels).let(continuation::resumeWith)
        }
    }
}
