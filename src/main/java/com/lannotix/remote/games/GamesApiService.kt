/*
 * Retrofit endpoint that loads the full games list from the games path as a Single.
 */
package com.lannotix.remote.games

import com.lannotix.data.games.model.GamesResponse
import io.reactivex.Single
import retrofit2.http.GET

interface GamesApiService {

    @GET("games")
    fun getGames(): Single<List<GamesResponse>>
}
