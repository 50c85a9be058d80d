/*
 * Declares the Retrofit POST call that sends HomePageParams as the request body and returns a
 * nullable wallet response.
 */
package com.lannotix.wallet

import com.lannotix.homepage.model.HomePageParams
import com.lannotix.wallet.data.WalletResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface WalletAPIService {
    @POST("api/mobile-aggregator/cs/v1/content/userintent/data")
    suspend fun getWalletData(@Body homePageDataRequest: HomePageParams): WalletResponse?
}
