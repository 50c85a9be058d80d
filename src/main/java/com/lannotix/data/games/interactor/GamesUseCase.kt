/*
 * Runs the games repository's getFromDbOrAssets on the io scheduler and ignores whatever
 * parameters the caller passes.
 */
package com.lannotix.data.games.interactor

import com.lannotix.data.games.repository.GamesRepository
import com.lannotix.data.interactor.SingleUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GamesUseCase(
    private val repository: GamesRepository
) : SingleUseCase(executionScheduler = Schedulers.io()) {

    override fun buildSingle(parameters: Any?): Single<*> {
        return repository.getFromDbOrAssets()
    }

}
