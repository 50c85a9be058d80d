/*
 * Retrofit endpoint that fetches homepage fallback data as a static JSON file named by locale.
 */
package com.lannotix.homepage.source

import com.lannotix.homepage.model.HomePageResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface StaticApiService{

    @GET("mobile/movehome/{locale}.json")
    suspend fun fetchHomePageFallbackData(
        @Path("locale") locale: String,
    ): HomePageResponse

}
