/*
 * Turns the result of the games request into games posted to the view model's gamesLiveData, and
 * logs failures.
 */
package com.lannotix.ui.communities

import com.lannotix.data.games.model.GamesResponse
import com.lannotix.data.interactor.BaseSingleObserver
import com.lannotix.ui.communities.model.mapGames
import timber.log.Timber

class CommunitiesViewModelFetchAllGamesObserver(private val viewModel: CommunitiesViewModel) :
    BaseSingleObserver<List<GamesResponse>>() {
    override fun onSuccess(t: List<GamesResponse>) {
        super.onSuccess(t)
        // An empty response posts nothing, so observers keep the previous list. Otherwise at most
        // the first ten mapped games are posted.
        if (t.isNotEmpty()) {
            val remoteGames = mapGames(t).take(10)
            viewModel.gamesLiveData.postValue(remoteGames)

        }
    }

    override fun onError(exception: Throwable) {
        super.onError(exception)
        Timber.ι(exception)
    }
}
