/*
 * Adapts GamesApiService to the generic RemoteDataStore contract for loading the games list.
 */
package com.lannotix.remote.games

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.games.RequestParam
import com.lannotix.data.games.model.GamesResponse
import io.reactivex.Single

class GamesApiImp(private val service: GamesApiService) : RemoteDataStore<List<GamesResponse>, RequestParam> {
    /**
     * params is ignored, so every call requests the same full list.
     */
    override fun fetch(params: RequestParam?): Single<List<GamesResponse>> {
        return service.getGames()
    }
}
