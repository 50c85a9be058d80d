/*
 * Fetches from the token repository's remote data store on the io scheduler, using the parameter
 * as a String; null or a non-String argument fails the cast.
 */
package com.lannotix.data.games.interactor

import com.lannotix.data.games.repository.GamesTokenRepository
import com.lannotix.data.interactor.SingleUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GamesTokenUseCase(
    private val repository: GamesTokenRepository
) : SingleUseCase(executionScheduler = Schedulers.io()) {

    override fun buildSingle(parameters: Any?): Single<*> {
        return repository.dataStoreFactory.remoteDataStore.fetch(
            parameters as String
        )
    }

}
