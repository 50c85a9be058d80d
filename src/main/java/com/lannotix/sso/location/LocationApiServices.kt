/*
 * Retrofit GET endpoint that returns the user's location, resolved relative to the base URL.
 */
package com.lannotix.sso.location

import retrofit2.http.GET

interface LocationApiServices {

    @GET("nearestairport/airport/user")
    suspend fun getUserLocation() : UserLocationModel?
}
