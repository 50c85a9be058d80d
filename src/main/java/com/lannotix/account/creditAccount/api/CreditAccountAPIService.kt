package com.lannotix.account.creditAccount.api

import com.lannotix.account.creditAccount.model.CreditHistoryResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Service Interface for building API Call to get
 * credit history data
 */
interface CreditAccountAPIService {

    /**
     * The API key goes in a header on every call, and the credentials go in the JSON body.
     */
    @POST("CreditAccount/CreditHistory")
    suspend fun getCreditAccountData(
        @Header("apiKey") apiKey: String,
        @Body request: CreditAccountRequest
    ): CreditHistoryResponse
}
