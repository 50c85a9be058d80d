/*
 * Passes favourites requests straight to FavouritesApiService, which Koin supplies lazily on first
 * use. Each suspend method hands its arguments over in the same order and returns the service
 * result unchanged. Koin must have the service registered before any method runs. Unfavouriting
 * returns the raw Retrofit Response, so callers check its status themselves.
 */
package com.lannotix.favourites.model

import com.lannotix.favourites.FavouritesApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class FavouritesRepository : KoinComponent {
    /**
     * The by inject() delegate resolves the service on first access and then reuses that instance.
     */
    val favouritesApiService: FavouritesApiService by inject()

    suspend fun favouriteItem(
        userId: String,
        apiKey: String,
        clientId: String,
        auth: String,
        favouritesRequest: FavouritedItem?
    ): FavouritedItem? {
        // The request body may be null and is forwarded as is.
        return favouritesApiService.favouriteItem(
            userId, apiKey, clientId, auth, favouritesRequest
        )
    }

    suspend fun getFavouritesList(
        userId: String,
        apiKey: String,
        clientId: String,
        auth: String,
        lineOfBusiness: String,
        type: String
    ): FavouritesListData? {
        return favouritesApiService.getFavouritesList(
            userId, apiKey, clientId, auth, lineOfBusiness, type
        )
    }

    suspend fun unFavouriteItem(
        userId: String,
        favItemId: String,
        apiKey: String,
        clientId: String,
        auth: String
    ): Response<Unit>? {
        // Takes favItemId second, unlike the other calls, which pass their specific arguments
        // last.
        return  favouritesApiService.unFavouriteItem(
            userId, favItemId, apiKey, clientId, auth
        )
    }
}
