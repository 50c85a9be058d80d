/*
 * Holds the game list for the communities screen as LiveData and offers a static check of whether
 * games are enabled in the ConstantHolder config.
 */
package com.lannotix.ui.communities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.data.games.interactor.GamesUseCase
import com.lannotix.holder.ConstantHolder
import com.lannotix.ui.communities.model.Games
import com.syvavia.ekosdk.EkoChannelRepository

class CommunitiesViewModel(
    private val channelRepository: EkoChannelRepository,
    private val gamesUseCase: GamesUseCase
) : ViewModel() {

    var gamesLiveData: MutableLiveData<List<Games>> = MutableLiveData()

    companion object {
        fun isGamesEnabled(): Boolean {
            // The answer is read from the config's games_enable flag on each call.
            return ConstantHolder.getConfig().getBoolean("games_enable")
        }
    }


}
