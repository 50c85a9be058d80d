/*
 * Declares a Retrofit GET endpoint, called as a suspending function with no arguments, that
 * returns the credit account balance.
 */
package com.lannotix.account.creditAccount.api

import com.lannotix.ui.menu.creditAccount.model.CreditBalanceResponseModel
import retrofit2.http.GET

interface CreditBalanceApiService {
    @GET("ava/entrypoint/ada/creditacc/:chatterid/v1/getCABalance")
    suspend fun getCreditAccountBalance(): CreditBalanceResponseModel
}
