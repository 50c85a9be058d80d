/*
 * Sends an episode's new viewing status to the repository. On a 200 reply it mirrors the status
 * into the view model's episode list so observers see the change.
 */
package com.lannotix.galmero

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.phoenix.widgets.EpisodeView.Status

internal suspend fun updateEpisodeStatusData(
    blockStatus: Status,
    blockViewModel: GalmeroViewModel,
    id: String
) {
    try {
        val data = EpisodeStatusRequest(
            contentId = id,
            interactionType = when (blockStatus) {
                Status.CONTINUE -> "started"
                Status.COMPLETED -> "completed"
                else -> "new"
            }
        )
        val result = blockViewModel.repository.updateEpisodeStatus(
            "Bearer ${SsoManager.suspendGetAccessToken()}", SsoManager.getUserId(), data
        )
        // A null result or any other status code leaves the local list unchanged.
        if (result?.status == 200) {
            val value = blockViewModel.galmeroEpisodeData.value
            if (value != null) {
                // Update the episode status in the list
                val updatedList =
                    value.episodes?.map { episode ->
                        if (episode.id == id) episode.copy(status = blockStatus) else episode
                    }
                // Create a new instance of EpisodeViewData to trigger observers
                val updatedData = value.copy(episodes = updatedList)
                // Post the new data to trigger observers
                blockViewModel.galmeroEpisodeData.postValue(updatedData)
            }
        }
    } catch (e: Exception) {
        // Failures are logged, not rethrown, so the caller gets no signal that the update failed.
        CrashlyticsHolder.logException(e)
    }
}
