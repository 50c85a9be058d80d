/*
 * Returns an unrun suspend lambda that, once invoked in a coroutine scope, asks the repository's
 * content API service for a credit account balance.
 */
package com.lannotix.sso.userInfo

import com.lannotix.sso.account.models.CreditAccountBalanceResponse
import kotlinx.coroutines.CoroutineScope

fun getCreditAccountBalanceBlock(
    repository: UserInfoApiRepository,
    userId: String,
    currency: String,
    accountId: String,
    channel: String
): suspend CoroutineScope.() -> CreditAccountBalanceResponse = {
    repository.contentApiService.getCreditAccountBalance(userId,currency,accountId,channel)
}
