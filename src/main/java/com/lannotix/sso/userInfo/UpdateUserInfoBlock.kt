/*
 * Defers storing the given response in the repository's cache until the returned suspend lambda
 * runs in a coroutine scope.
 */
package com.lannotix.sso.userInfo

import com.lannotix.sso.userInfo.model.UserInfoResponse
import kotlinx.coroutines.CoroutineScope

fun updateUserInfoBlock(
    repository: UserInfoApiRepository,
    response: UserInfoResponse
): suspend CoroutineScope.() -> Unit =
    {
        repository.updateUserInfoCache(response)
    }
