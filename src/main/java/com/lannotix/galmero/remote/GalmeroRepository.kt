/*
 * Passes each call's access token, SSO id and payload straight to a GalmeroApiService through
 * suspend functions, holding no state of its own. The two fetches catch HttpException and return a
 * default-constructed response instead. The three updates rethrow it wrapped in a plain Exception,
 * so write failures still reach the caller.
 */
package com.lannotix.galmero.remote

import com.lannotix.galmero.EpisodeListResponse
import com.lannotix.galmero.EpisodeStatusRequest
import com.lannotix.galmero.FavoriteRequest
import com.lannotix.galmero.GalmeRoHomepageResponse
import com.lannotix.galmero.GalmeroEpisodeStatusResponse
import com.lannotix.galmero.GalmeroFavCountResponse
import com.lannotix.galmero.GalmeroViewCountResponse

import retrofit2.HttpException

internal class GalmeroRepository(private val apiService: GalmeroApiService) {

    // HTTP errors fall back to an empty response
    suspend fun fetchHomepage(accessToken: String, ssoId: String): GalmeRoHomepageResponse = try {
        apiService.fetchHomepage(accessToken, ssoId)
    } catch (e: HttpException) {
        GalmeRoHomepageResponse()
    }

    /**
     * Only HttpException is caught here, so other failures from the service, such as an
     * IOException, still propagate to the caller.
     */
    suspend fun fetchEpisodeList(accessToken: String, ssoId: String, comicId: String): EpisodeListResponse = try {
        apiService.fetchEpisodeList(accessToken, ssoId, comicId)
    } catch (e: HttpException) {
        EpisodeListResponse()
    }

    suspend fun updateEpisodeStatus(
        accessToken: String,
        ssoId: String,
        episodeStatusRequest: EpisodeStatusRequest
    ): GalmeroEpisodeStatusResponse =
        try {
            apiService.updateEpisodeStatus(accessToken, ssoId, episodeStatusRequest)
        } catch (e: HttpException) {
            // Callers catching HttpException will miss this, because the wrapper is a plain
            // Exception; the original HttpException remains available as its cause.
            throw Exception(e)
        }

    suspend fun updateFavorite(accessToken: String, ssoId: String, favRequest: FavoriteRequest): GalmeroFavCountResponse =
        try {
            apiService.updateFavorites(accessToken, ssoId, favRequest)
        } catch (e: HttpException) {
            throw Exception(e)
        }

    suspend fun updateViewCount(accessToken: String, ssoId: String, comicId: String): GalmeroViewCountResponse =
        try {
            apiService.updateEpisodeViewCount(accessToken, ssoId, comicId)
        } catch (e: HttpException) {
            throw Exception(e)
        }
}
