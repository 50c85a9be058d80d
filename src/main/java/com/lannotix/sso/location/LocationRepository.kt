/*
 * Thin pass-through that exposes the location endpoint call to callers unchanged.
 */
package com.lannotix.sso.location

class LocationRepository(private val locationApiService: LocationApiServices) {

    suspend fun getUserLocation() = locationApiService.getUserLocation()
}
