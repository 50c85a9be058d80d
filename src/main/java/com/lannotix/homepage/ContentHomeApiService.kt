/*
 * Declares the Retrofit POST endpoint that sends HomePageParams as the request body and returns
 * the parsed HomePageResponse.
 */
package com.lannotix.homepage

import com.lannotix.homepage.model.HomePageParams
import com.lannotix.homepage.model.HomePageResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ContentHomeApiService {
    @POST("api/mobile-aggregator/cs/v1/content/userintent/data")
    suspend fun fetchHomePageData(@Body homePageDataRequest: HomePageParams): HomePageResponse
}
