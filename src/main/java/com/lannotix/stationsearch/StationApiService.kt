/*
 * Retrofit call that loads the station list JSON for one locale path segment.
 */
package com.lannotix.stationsearch

import com.lannotix.model.NewStationModel
import retrofit2.http.GET
import retrofit2.http.Path

interface StationApiService {
    @GET("station/{locale}/file.json")
    suspend fun getStationList(@Path("locale") locale: String): List<NewStationModel>
}
