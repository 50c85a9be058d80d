/*
 * Declares a GET for stationList.json, with the environment and language values filled into the
 * path segments.
 */
package com.lannotix.remote.firebase

import io.reactivex.Single

import org.json.JSONObject

import retrofit2.http.GET
import retrofit2.http.Path

interface FirebaseProxyService {
    @GET("/{environment}/{language}/stationList.json")
    fun getStationList(@Path("environment") environment : String, @Path("language") language : String) : Single<JSONObject>
}
