/*
 * Declares the Retrofit endpoints for card operations against the BigClick backend, plus the
 * lookup of the card BIN settings address. Card listing and deletion use fixed relative paths and
 * pass a JWT in a "token" header. Bin settings, save, update, status check and token fetch take a
 * full URL from the caller. All calls are suspend functions, so they must run inside a coroutine.
 */
package com.lannotix.sso.bigclick

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.sso.bigclick.model.BinSettingsResponse
import com.lannotix.sso.bigclick.model.CreditAccountTokenRequest
import com.lannotix.sso.bigclick.model.CreditCardDeleteRequest
import com.lannotix.sso.bigclick.model.CreditCardListRequest
import com.lannotix.sso.bigclick.model.CreditCardListResponse
import com.lannotix.sso.bigclick.model.CreditCardRequestV2
import com.lannotix.sso.bigclick.model.CreditCardResponseV2
import com.lannotix.sso.bigclick.model.JWTTokenCreditCardDataClass
import com.lannotix.sso.bigclick.model.StatusCheckResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface BigClickApiService {
    @GET
    suspend fun getBinSettings(@Url url: String): BinSettingsResponse

    /**
     * The relative path is resolved against the Retrofit base URL, and the JWT goes in a header
     * named token.
     */
    @POST("api/v3/pan/listing")
    suspend fun getCreditCardList(
        @Header("token") jwtToken: String,
        @Body creditCardListRequest: CreditCardListRequest
    ): CreditCardListResponse

    @POST
    suspend fun saveCreditCard(
        @Url url: String,
        @Body creditCardRequest: CreditCardRequestV2
    ): CreditCardResponseV2

    @GET
    suspend fun statusCheck(@Url url: String): StatusCheckResponse

    @POST("api/v3/pan/profile/delete")
    suspend fun deleteCreditCard(
        @Header("token") jwtToken: String,
        @Body creditCardDeleteRequest: CreditCardDeleteRequest
    ): CreditCardResponseV2

    @POST
    suspend fun updateCreditCard(
        @Url url: String,
        @Body creditCardUpdateRequest: CreditCardRequestV2
    ): CreditCardResponseV2

    @POST
    suspend fun getToken(
        @Url url: String,
        @Body body: CreditAccountTokenRequest
    ): JWTTokenCreditCardDataClass


    companion object {
        /**
         * Chooses the production or development URL from SecretsHolder according to
         * CoreManager.isProduction; a missing value becomes an empty string rather than null.
         */
        fun getCreditCardBinSettingsUrl() = if (CoreManager.isProduction) SecretsHolder.binSettingsUrlProduction ?: "" else SecretsHolder.binSettingsUrlDevelopment ?: ""
    }
}
