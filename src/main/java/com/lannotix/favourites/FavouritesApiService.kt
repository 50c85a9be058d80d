/*
 * Declares the Retrofit endpoints that list, add and remove one user's favourited items, all under
 * the same users/{userId}/favouritedItems path. The API key, client id and Authorization values
 * are passed in on every call rather than attached elsewhere.
 */
package com.lannotix.favourites

import com.lannotix.favourites.model.FavouritedItem
import com.lannotix.favourites.model.FavouritesListData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavouritesApiService {
    /**
     * The parsed body is the return type, so Retrofit throws HttpException on a non-2xx reply.
     * accessToken is sent unchanged, so any scheme prefix must already be in the string.
     */
    @GET("api/favourites/v1/users/{userId}/favouritedItems")
    suspend fun getFavouritesList(
        @Path("userId") userId: String,
        @Header("x-api-key") apiKey: String,
        @Header("x-client-id") clientId: String,
        @Header("Authorization") accessToken: String,
        @Query("lineOfBusiness") lineOfBusiness: String,
        @Query("type") type: String,
    ): FavouritesListData

    @POST("api/favourites/v1/users/{userId}/favouritedItems")
    suspend fun favouriteItem(
        @Path("userId") userId: String,
        @Header("x-api-key") apiKey: String,
        @Header("x-client-id") clientId: String,
        @Header("Authorization") accessToken: String,
        @Body favouritesRequest: FavouritedItem?,
    ): FavouritedItem

    /**
     * Returns the raw Response, so a failed status does not throw here and callers must check
     * isSuccessful themselves.
     */
    @DELETE("api/favourites/v1/users/{userId}/favouritedItems/{favouritedItemId}")
    suspend fun unFavouriteItem(
        @Path("userId") userId: String,
        @Path("favouritedItemId") itemId: String,
        @Header("x-api-key") apiKey: String,
        @Header("x-client-id") clientId: String,
        @Header("Authorization") accessToken: String,
    ): Response<Unit>
}
