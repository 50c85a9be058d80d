/*
 * Loads community channels, games and a games banner on the IO dispatcher and publishes each
 * through its own LiveData, which the getters expose read-only. The three loaders are independent,
 * each starting its own coroutine, so callers may invoke them in any order or repeatedly. Failures
 * never propagate out of the coroutines: they become an error resource, an empty games list or an
 * empty banner. Values are posted rather than set because the work runs off the main thread.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannotix.chat.games.repository.GamesRepository
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.Game
import com.lannotix.chat.model.ObreLiaBannerData
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.viewModelScope

import kotlinx.coroutines.launch

class CommunitiesViewModel(
    private val chatManager: ChatManager,
    private val networkManager: NetWorkManager,
    private val gamesRepository: GamesRepository,
    private val communitiesMutableLiveData: MutableLiveData<Resource<State>> = MutableLiveData(),
    private val gamesMutableLiveData: MutableLiveData<List<Game>> = MutableLiveData(),
    private val obreLiaBannerMutableData: MutableLiveData<ObreLiaBannerData> = MutableLiveData(),
) : ViewModel() {

    data class State(
        val joinedCommunities: List<GroupChannel>,
        val communities: List<GroupChannel>,
    )

    /**
     * Mirrors the outcome of the latest getCommunities run: it becomes true on a disconnected
     * network or a thrown call, and false only after a successful fetch.
     */
    var communitiesError = false

    fun filterGames(gamesList: List<Game>): List<Game> {
        return gamesList
    }

    fun getCommunities() {
        viewModelScope().launch(DispatchersProvider.IO) {
            // When offline, no request is attempted and a network-error resource is posted.
            if (networkManager.isDisconnected()) {
                communitiesError = true
                communitiesMutableLiveData.postValue(Resource.networkError())
            } else {
                kotlin.runCatching {
                    val communities = chatManager.getAllCommunities(
                        GetGroupChannelDto(
                            order = "community",
                            showMember = true,
                            limit = 99
                        )
                    )
                    val joinedCommunities =
                        communities.filter { it.isJoined() }.toMutableList()
                    // Both lists come from the same fetch of at most 99 channels; with 10
                    // returned, four of them joined, the state holds those four as joined and the
                    // first six in returned order as communities.
                    val latestCommunities = communities.take(6)
                    communitiesError = false
                    communitiesMutableLiveData.postValue(
                        Resource.success(
                            State(
                                joinedCommunities,
                                latestCommunities
                            )
                        )
                    )
                }.onFailure {
                    communitiesError = true
                    // The error is built from the last posted value, which may still be null if
                    // nothing succeeded before.
                    communitiesMutableLiveData.postValue(communitiesMutableLiveData.value.toError())
                }
            }
        }
    }

    fun getCommunitiesLiveData(): LiveData<Resource<State>> = communitiesMutableLiveData

    fun getGames() {
        viewModelScope().launch(DispatchersProvider.IO) {
            // Any exception from the repository or the Game mapping ends with an empty list being
            // posted.
            kotlin.runCatching {
                gamesMutableLiveData.postValue(
                    gamesRepository.getGames()
                        .map(::Game)
                        .apply(::filterGames)
                )
            }.onFailure {
                gamesMutableLiveData.postValue(emptyList())
            }
        }
    }

    fun getGamesBanner() {
        viewModelScope().launch(DispatchersProvider.IO) {
            kotlin.runCatching {
                gamesRepository.getObreLiaBanner().widgetList
                    .map(::ObreLiaBannerData).apply {
                        // Only the first widget is published; an empty widget list throws on this
                        // index, which the failure branch turns into an all-empty banner.
                        obreLiaBannerMutableData.postValue(
                            this[0]
                        )
                    }
            }.onFailure {
                obreLiaBannerMutableData.postValue(ObreLiaBannerData("", "", ""))
            }
        }
    }

    fun getGamesLiveData(): LiveData<List<Game>> {
        return gamesMutableLiveData
    }

    fun getObreLiaBannerData(): LiveData<ObreLiaBannerData> {
        return obreLiaBannerMutableData
    }
}
