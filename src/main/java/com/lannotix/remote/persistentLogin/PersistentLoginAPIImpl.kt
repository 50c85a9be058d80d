/*
 * Adapts PersistentLoginAPIService to RemoteDataStore, so a persistent-login request is posted and
 * its response returned as a Single.
 */
package com.lannotix.remote.persistentLogin

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.persistentLogin.model.PersistentLoginAPIRequest
import com.lannotix.data.persistentLogin.model.PersistentLoginAPIResponse
import io.reactivex.Single

class PersistentLoginAPIImpl(private val service: PersistentLoginAPIService):RemoteDataStore<PersistentLoginAPIResponse, PersistentLoginAPIRequest> {
    override fun fetch(params: PersistentLoginAPIRequest?): Single<PersistentLoginAPIResponse> {
        // params is passed through as is, including null, since postSession accepts a nullable
        // body.
        return service.postSession(params as PersistentLoginAPIRequest?)
    }
}
