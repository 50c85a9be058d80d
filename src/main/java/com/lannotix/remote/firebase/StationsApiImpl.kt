/*
 * Fetches the station list as a JSONObject, using the environment and languageCode of the
 * parameters as the request's path values.
 */
package com.lannotix.remote.firebase

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.firebase.paramters.StationsParameters

import io.reactivex.Single

import org.json.JSONObject

class StationsApiImpl(private val service : FirebaseProxyService) : RemoteDataStore<JSONObject, StationsParameters> {
    override fun fetch(parameter: StationsParameters?): Single<JSONObject> {
        return if (parameter != null) {
            service.getStationList(parameter.environment, parameter.languageCode)
        } else {
            // A null parameter yields an error Single instead of throwing, so the exception
            // reaches the subscriber's onError.
            Single.error(IllegalArgumentException("null parameters passed"))
        }
    }
}
