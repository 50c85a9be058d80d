/*
 * Adapts GameTokenApiService to RemoteDataStore, using the params string as the game id.
 */
package com.lannotix.remote.games

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.games.model.GamesInfo
import io.reactivex.Single

class GamesTokenApiImp(private val service: GameTokenApiService): RemoteDataStore<GamesInfo, String> {
    override fun fetch(params: String?): Single<GamesInfo> {
        // A null game id throws NullPointerException at the !! before any request is made.
        return service.getGameAccess((params as String?)!!)
    }
}
