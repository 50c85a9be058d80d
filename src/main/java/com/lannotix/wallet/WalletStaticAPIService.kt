/*
 * Retrofit endpoint returning a static wallet JSON for one locale, which WalletRepository reads as
 * a fallback.
 */
package com.lannotix.wallet

import com.lannotix.wallet.data.WalletResponse
import retrofit2.http.GET
import retrofit2.http.Path

internal interface WalletStaticAPIService {
    @GET("mobile/wallet/{locale}.json")
    suspend fun fetchWalletFallbackData(@Path("locale")locale: String): WalletResponse?
}
