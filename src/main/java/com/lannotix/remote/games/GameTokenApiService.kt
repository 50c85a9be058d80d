/*
 * Retrofit endpoint that fetches GamesInfo for one game by putting its id into the game/access
 * path.
 */
package com.lannotix.remote.games

import com.lannotix.data.games.model.GamesInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface GameTokenApiService {

    @GET("game/access/{gameId}")
    fun getGameAccess(@Path("gameId") gameId: String): Single<GamesInfo>
}
