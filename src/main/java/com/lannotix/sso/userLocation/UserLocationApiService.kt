/*
 * Declares the Retrofit call that resolves a latitude and longitude, sent as query strings
 * alongside API key and client-id headers, into a UserLocation.
 */
package com.lannotix.sso.userLocation

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface UserLocationApiService
{
    @GET("/api/v2/location/resolve")
    suspend fun getUserLocation(
        @Header("x-api-key") apiKey: String,
        @Header("x-aa-client-id") clientId: String,
        @Query("lat") lat: String,
        @Query("long") longitude: String): UserLocation
}
