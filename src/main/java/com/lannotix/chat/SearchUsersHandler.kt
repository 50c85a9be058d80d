/*
 * Delivers a SendBird user list query result to a suspended search, resuming with the user list
 * or, after tracking the failure, with the error.
 */
package com.lannotix.chat

import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.sendbird.android.UserListQuery
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SearchUsersHandler(
        private val manager: SendBirdManager,
        private val continuation: Continuation<List<User>?>
) : UserListQuery.UserListQueryResultHandler {
    /**
     * A null list with no error is passed through as null, since the continuation accepts null.
     */
    override fun onResult(users: List<User>?, e: SendBirdException?) {
        if (e != null) {
            manager.analyticsWrapper.trackChatUserSearchSdkFailure(e.code, e.message)
            continuation.resumeWithException(e)
        } else
            continuation.resume(users)
    }
}
