/*
 * Gives the React Native location module the user's location and a GPS check. The location is read
 * from the Koin-provided UserLocationRepository only when a feature flag allows it.
 */
package com.lannotix.util

import com.lannotix.core.CoreManager
import com.lannotix.rn.modules.NativeLocation
import com.lannotix.sso.userLocation.UserLocation
import com.lannotix.sso.userLocation.UserLocationRepository
import org.koin.java.KoinJavaComponent

class GeolocationBridgeImpl : NativeLocation.GeolocationBridge {
    suspend fun getGeoLocationResponse(): UserLocation? {
        // This returns null without touching the repository when enable_geolocation is off. The
        // repository is fetched from Koin on each call.
        return if (CoreManager.isFlagEnabled("enable_geolocation")) KoinJavaComponent.get<UserLocationRepository>(UserLocationRepository::class.java).getUserLocation() else null
    }

    override fun isGpsAvailable(): Boolean {
        return GlobalApplicationHelper.isGPSAvailable()
    }

}
