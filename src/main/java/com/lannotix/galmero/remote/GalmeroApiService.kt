/*
 * Declares the Retrofit endpoints for the galmero feature: GET calls for the homepage and for one
 * comic's episode list, and PUT calls that change favourites, episode view counts and episode
 * status. Every call is a suspend function that sends the access token and sso-id as headers, so
 * callers must run it inside a coroutine.
 */
package com.lannotix.galmero.remote

import com.lannotix.galmero.EpisodeListResponse
import com.lannotix.galmero.EpisodeStatusRequest
import com.lannotix.galmero.FavoriteRequest
import com.lannotix.galmero.GalmeRoHomepageResponse
import com.lannotix.galmero.GalmeroEpisodeStatusResponse
import com.lannotix.galmero.GalmeroFavCountResponse
import com.lannotix.galmero.GalmeroViewCountResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface GalmeroApiService {
    @GET("galmero")
    suspend fun fetchHomepage(
        @Header("Authorization") accessToken: String,
        @Header("sso-id") ssoId: String
    ): GalmeRoHomepageResponse

    @GET("galmero/comic/{comicId}")
    suspend fun fetchEpisodeList(
        @Header("Authorization") accessToken: String,
        @Header("sso-id") ssoId: String,
        @Path("comicId") comicId: String
    ): EpisodeListResponse

    @PUT("galmero/comic-interaction")
    suspend fun updateFavorites(
        @Header("Authorization") accessToken: String,
        @Header("sso-id") ssoId: String,
        @Body request: FavoriteRequest
    ): GalmeroFavCountResponse

    /**
     * The value passed as comicId fills the {episodeId} path segment.
     */
    @PUT("galmero/episode/count/{episodeId}")
    suspend fun updateEpisodeViewCount(
        @Header("Authorization") accessToken: String,
        @Header("sso-id") ssoId: String,
        @Path("episodeId") comicId: String
    ): GalmeroViewCountResponse

    /**
     * The status goes in the request body, while the view-count call needs only the path id.
     */
    @PUT("galmero/episode-interaction")
    suspend fun updateEpisodeStatus(
        @Header("Authorization") accessToken: String,
        @Header("sso-id") ssoId: String,
        @Body request: EpisodeStatusRequest
    ): GalmeroEpisodeStatusResponse
}
