/*
 * Declares the Retrofit endpoints for universal search: a path-based search with station, user and
 * country query parameters, and an e-commerce search taking a full URL.
 */
package com.lannotix.universalsearch

import com.lannotix.core.holder.ConstantHolder
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

val BASE_URL_UNIVERSAL_SEARCH: String = ConstantHolder.getUniversalSearchBaseUrl()

interface SearchApiService {

    @GET("us/api/v1/search/{search}")
    suspend fun getSearchResults(@Path(value = "search") search: String, @Query("sourceStationCodes") sourceStationCodes: String,
                        @Query("userId") userId: String, @Query("countryCode") countryCode: String): SearchResponse

    // @Url overrides the request URL, so callers supply an absolute URL or one resolved against
    // the base URL.
    @GET
    suspend fun getEcommerceSearchResults(@Url url: String): EcommerceSearchResponse

}
