/*
 * Fetches credit account balance and transaction history through two separate API services. Only
 * the transaction request needs an access token, which is obtained by suspending before that call
 * is made.
 */
package com.lannotix.ui.menu.creditAccount.repository

import com.lannotix.account.creditAccount.api.CreditBalanceApiService
import com.lannotix.account.creditAccount.api.CreditDetailsApiService
import com.lannotix.core.utils.SsoManager
import com.lannotix.ui.menu.creditAccount.model.CreditAccountTransactionsModel
import com.lannotix.ui.menu.creditAccount.model.CreditBalanceResponseModel

class CreditHistoryRepository constructor(private val creditHistoryApiService: CreditBalanceApiService,private val creditDetailsApiService: CreditDetailsApiService) {

    suspend fun getCreditAccountBalance(): CreditBalanceResponseModel? {
        // Takes no arguments and returns the service result unchanged, so it may be null.
        return creditHistoryApiService.getCreditAccountBalance()
    }

    suspend fun getCreditAccountTransactions(): CreditAccountTransactionsModel? {
        // Suspends until the token is available rather than reading it synchronously.
        val accessToken  = SsoManager.suspendGetAccessToken()
        return creditDetailsApiService.getCreditAccountTransactions(accessToken)
    }



}
