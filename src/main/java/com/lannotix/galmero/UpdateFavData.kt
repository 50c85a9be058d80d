/*
 * Sends a favorite toggle for the content id, then publishes the repository reply, or an error,
 * through favoriteLivedata.
 */
package com.lannotix.galmero

import com.lannotix.core.mvvm.toErrorNullable
import com.lannotix.core.mvvm.toSuccessNullable
import com.lannotix.core.utils.SsoManager

internal suspend fun updateFavData(
    blockViewModel: GalmeroViewModel,
    id: String,
    isFavorite: Boolean
) {
    try {
        val data = FavoriteRequest(id, isFavorite)
        val updateFavorite = blockViewModel.repository.updateFavorite(
            "Bearer ${SsoManager.suspendGetAccessToken()}",
            SsoManager.getUserId(),
            data
        )
        blockViewModel.favoriteLivedata.toSuccessNullable(updateFavorite)
    } catch (e: Exception) {
        // A failure without a message is reported with an empty string.
        blockViewModel.favoriteLivedata.toErrorNullable(null, e.message ?: "")
    }
}
