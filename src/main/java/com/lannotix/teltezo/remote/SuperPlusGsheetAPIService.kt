/*
 * Declares one Retrofit GET for static translations, taking a locale and a country code.
 * Accept-Version and the d query parameter have Kotlin defaults, and a null result is allowed.
 */
package com.lannotix.teltezo.remote

import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SuperPlusGsheetAPIService {
    @GET("v2/api/static/translation")
    suspend fun getSuperPlusGsheet(
        @Header("Accept-Version") acceptVersion: String = "V1",
        @Query("locale") locale: String,
        @Query("country_code") countryCode: String,
        @Query("d") d : Int = 123456789
    ): SuperPlusGsheetResponse?
}
