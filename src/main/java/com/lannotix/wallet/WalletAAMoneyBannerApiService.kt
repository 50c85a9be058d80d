/*
 * Retrofit endpoint returning wallet banner details. It sends key and policytype as query
 * parameters and the pocket value as a request header.
 */
package com.lannotix.wallet

import com.lannotix.wallet.data.WalletAAMoneyBannerDetails
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface WalletAAMoneyBannerApiService {
    @GET("money-external/getPocketCards")
    suspend fun fetchWalletAAMoneyBanner(
        @Query("key") key: String,
        @Query("policytype") policyType: String,
        @Header("pocket") pocketHeader: String,
    ): WalletAAMoneyBannerDetails
}
