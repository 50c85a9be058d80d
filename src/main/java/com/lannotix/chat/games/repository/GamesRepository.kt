/*
 * Thin suspend wrapper around GamesApiService. Each method forwards its arguments to a single
 * service call and returns that call's result unchanged, with no caching, mapping or error
 * handling, so exceptions from the service reach the caller.
 */
package com.lannotix.chat.games.repository

import com.lannotix.chat.games.GamesApiService
import com.lannotix.chat.games.model.GameByCategoryResponse
import com.lannotix.chat.games.model.GameByFeaturedWidgetResponse
import com.lannotix.chat.games.model.GamesInfo
import com.lannotix.chat.games.model.GamesResponse
import com.lannotix.chat.games.model.MostPlayedGameByWidgetResponse
import com.lannotix.chat.games.model.ObreLiaBannerResponse

class GamesRepository (private val gamesApiService: GamesApiService){
    suspend fun getGames(): List<GamesResponse> {
        return gamesApiService.getGames()
    }

    suspend fun getCategories(): GameByCategoryResponse {
        return gamesApiService.getCategories()
    }

    suspend fun getActionGamesBasedOnCategory(categoryId: String): List<GamesResponse> {
        return gamesApiService.getActionGamesBasedOnCategory(categoryId)
    }

    suspend fun getGamesById(gameId: String): GamesInfo {
        return gamesApiService.getGameById(gameId)
    }

    suspend fun getFeaturedGames(): GameByFeaturedWidgetResponse {
        return gamesApiService.getFeaturedGames()
    }

    suspend fun getMostPlayedGames(): MostPlayedGameByWidgetResponse {
        return gamesApiService.getMostPlayedGames()
    }

    /**
     * The banner data is fetched by the service's getCommunities call, and its response type is
     * returned as is.
     */
    suspend fun getObreLiaBanner(): ObreLiaBannerResponse {
        return gamesApiService.getCommunities()
    }
}
