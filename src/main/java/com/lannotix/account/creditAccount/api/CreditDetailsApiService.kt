/*
 * Declares a Retrofit endpoint for credit account transactions; each caller must pass the SSO
 * access token, which Retrofit sends as the ssoAccessToken request header.
 */
package com.lannotix.account.creditAccount.api

import com.lannotix.ui.menu.creditAccount.model.CreditAccountTransactionsModel
import retrofit2.http.GET
import retrofit2.http.Header

interface CreditDetailsApiService {

    @GET("ava/flight/service/v1/credit-details")
    suspend fun getCreditAccountTransactions(
        @Header("ssoAccessToken") ssoAccessToken: String
    ): CreditAccountTransactionsModel

}
