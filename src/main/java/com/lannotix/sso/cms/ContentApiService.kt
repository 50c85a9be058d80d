/*
 * Declares suspend Retrofit calls for the credit account: a token exchange posted to a
 * caller-supplied URL, and a balance lookup filtered by holder type, currency and customer number.
 */
package com.lannotix.sso.cms

import com.lannotix.sso.account.models.CreditAccountBalanceResponse
import com.lannotix.sso.bigclick.model.CreditAccountTokenRequest
import com.lannotix.sso.account.models.CreditAccountTokenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentApiService {

    @POST
    suspend fun getToken(
        @Url url: String,
        @Body body: CreditAccountTokenRequest
    ): CreditAccountTokenResponse

    /**
     * The token is sent verbatim, so callers must add any scheme prefix themselves.
     */
    @GET("uhf/api/v1/credit")
    suspend fun getCreditAccountBalance(
        @Header("Authorization") token: String,
        @Query("accountHolderType") accountHolderType: String,
        @Query("currencyCode") currencyCode: String,
        @Query("customerNumber") customerNumber: String
    ): CreditAccountBalanceResponse
}
