/*
 * Retrofit endpoint that downloads the currency JSON file for the given locale path segment.
 */
package com.lannotix.account.currency

import retrofit2.http.GET
import retrofit2.http.Path

interface CurrencyAPIService {
    @GET("cosmos/common/currencies/{locale}/file.json")
    suspend fun getCurrency(@Path("locale") locale: String): CurrencyResponseModel
}
