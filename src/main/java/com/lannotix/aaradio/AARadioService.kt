/*
 * Retrofit endpoints: a POST to authenticate for a token reply, and a GET of stream details with
 * the station code placed into the path.
 */
package com.lannotix.aaradio

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AARadioService {
    @POST("authenticate")
    suspend fun getAuthToken(): AutheticationResponse?

    @GET("radio/streams/{stationCode}")
    suspend fun getStreamDetailByStationCode(@Path("stationCode") stationCode: String): StreamData?
}
