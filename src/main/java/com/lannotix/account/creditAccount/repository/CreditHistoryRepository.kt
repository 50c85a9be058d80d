/*
 * Fetches the signed-in user's credit history by sending the configured API key with the SSO user
 * ID and access token, and returns the service's answer, which may be null.
 */
package com.lannotix.account.creditAccount.repository

import com.lannotix.account.creditAccount.api.CreditAccountAPIService
import com.lannotix.account.creditAccount.api.CreditAccountRequest
import com.lannotix.account.creditAccount.api.CreditHistoryApiConfig
import com.lannotix.account.creditAccount.model.CreditHistoryResponse
import com.lannotix.core.utils.SsoManager

class CreditHistoryRepository(
    private val creditAccountAPIService: CreditAccountAPIService
) {

    suspend fun getCreditAccountData(): CreditHistoryResponse? {
        return creditAccountAPIService.getCreditAccountData(
            CreditHistoryApiConfig.creditAccountAPIKey,
            CreditAccountRequest(SsoManager.getUserId(),SsoManager.getAccessToken())
        )
    }

}
