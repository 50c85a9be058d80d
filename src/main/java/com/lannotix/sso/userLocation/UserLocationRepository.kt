/*
 * Fetches the user's location from the API using coordinates saved in preferences, and checks and
 * stores cached location data through the DAO on RxJava's io scheduler. save starts its insert at
 * once, and its eager subscription's empty error handler keeps a failure from being reported
 * elsewhere.
 */
package com.lannotix.sso.userLocation

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserLocationRepository(private val userLocationApiService: UserLocationApiService) : KoinComponent {

    /**
     * Both are resolved from Koin on first access, not when the repository is built.
     */
    private val userLocationDao: UserLocationDAO by inject()
    private val preferenceHelper: IPreferenceHelper by inject()

    suspend fun getUserLocation(): UserLocation? {
        // With no saved coordinates, this returns null and no request is made.
        if (preferenceHelper.geolocation.isNotEmpty()) {

            // Stored as "lat,lng"
            val lat = preferenceHelper.geolocation.split(",")[0]
            // Example: "12.5,3.1" gives lat "12.5" and long "3.1"; any text after a second comma
            // is dropped.
            val long = preferenceHelper.geolocation.split(",")[1]

            // The key and client ID are fetched again for every request.
            val apiKey = SsoManager.suspendGetApiKey()
            val clientID = SsoManager.suspendGetClientId()
            return userLocationApiService.getUserLocation(
                apiKey = apiKey,
                clientId = clientID,
                lat = lat,
                longitude = long
            )
        } else {
            return null
        }
    }

    /**
     * The count query runs only when subscribed, and emits true once at least one row exists.
     */
    fun isCached(): Single<Boolean> = Single.fromCallable { userLocationDao.getEntriesCount() > 0 }.subscribeOn(Schedulers.io())

    /**
     * This subscribes at once, so the insert runs even if the caller ignores the result.
     * Subscribing to the returned Completable receives the result of that same insert.
     */
    fun save(t: UserLocation): Completable = Completable.fromAction { userLocationDao.insertLocationData(t) }.subscribeOn(Schedulers.io()).cache().also { it.subscribe({}, {}) }
}
