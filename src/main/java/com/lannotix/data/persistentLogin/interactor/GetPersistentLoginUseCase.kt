/*
 * Sends a persistent-login request to the remote store held by the repository's factory and
 * returns its Single response; null parameters give a failed Single without any call.
 */
package com.lannotix.data.persistentLogin.interactor

import com.lannotix.data.interactor.SingleUseCase
import com.lannotix.data.persistentLogin.model.PersistentLoginAPIRequest
import com.lannotix.data.persistentLogin.model.PersistentLoginAPIResponse
import com.lannotix.data.persistentLogin.repository.PersistentLoginRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetPersistentLoginUseCase(private val repository: PersistentLoginRepository) :
    SingleUseCase<PersistentLoginAPIResponse, Any>(postExecutionScheduler = Schedulers.io()) {
    override fun buildSingle(parameters: Any?): Single<PersistentLoginAPIResponse> {
        // A non-null argument of another type throws ClassCastException here instead of an error
        // Single.
        val singleRequestObject = parameters as PersistentLoginAPIRequest?
        if (singleRequestObject != null) {
            return repository.dataStoreFactory.remoteDataStore.fetch(singleRequestObject)
        }
        return Single.error(IllegalArgumentException("parameters cannot be null"))
    }
}
