/*
 * Retrofit interface for the games backend; each suspend method issues one GET and returns the
 * body parsed into a model, throwing on an HTTP or parse failure instead of returning null.
 */
package com.lannotix.chat.games

import com.lannotix.chat.games.model.GameByCategoryResponse
import com.lannotix.chat.games.model.GameByFeaturedWidgetResponse
import com.lannotix.chat.games.model.GamesInfo
import com.lannotix.chat.games.model.GamesResponse
import com.lannotix.chat.games.model.MostPlayedGameByWidgetResponse
import com.lannotix.chat.games.model.ObreLiaBannerResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface GamesApiService {

    @GET("games")
    suspend fun getGames(): List<GamesResponse>

    @GET("game/access/{gameId}")
    suspend fun getGameById(@Path("gameId") gameId: String): GamesInfo

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the other relative paths.
     */
    @GET("/v2/games/category/{categoryId}")
    suspend fun getActionGamesBasedOnCategory(@Path(value = "categoryId") categoryId: String): List<GamesResponse>

    @GET("v2/games/category")
    suspend fun getCategories(): GameByCategoryResponse

    @GET("v2/games/featured")
    suspend fun getFeaturedGames(): GameByFeaturedWidgetResponse

    @GET("v2/games/communities")
    suspend fun getCommunities(): ObreLiaBannerResponse

    @GET("v2/games/most-played")
    suspend fun getMostPlayedGames(): MostPlayedGameByWidgetResponse
}
