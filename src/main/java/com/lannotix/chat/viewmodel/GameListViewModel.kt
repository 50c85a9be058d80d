/*
 * Loads the game list from GamesRepository on the IO dispatcher and publishes its progress as
 * Resource states through a read-only LiveData. Each call first posts a loading state derived from
 * the current value. It stops with a network-error state when offline, and otherwise maps the
 * repository items to Game objects and posts success. Any exception in the coroutine is logged and
 * posted as an error with a null payload.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.games.repository.GamesRepository
import com.lannotix.chat.model.Game
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GameListViewModel constructor(
    networkManager: NetWorkManager, private val gamesRepository: GamesRepository,
    private val gamesMutableLiveData: MutableLiveData<Resource<List<Game>>> = MutableLiveData()
) : ViewModel() {

    /**
     * Exposes the mutable holder as read-only LiveData so that only this class posts states.
     */
    val gamesLiveData: LiveData<Resource<List<Game>>> get() = gamesMutableLiveData

     fun getOlderGameList() {
        gamesMutableLiveData.postValue(gamesMutableLiveData.value.toLoading())
        // When offline, returns before launching any coroutine, so the repository is not called.
        if (NetWorkManager.isDisconnected()) {
            gamesMutableLiveData.postValue(gamesMutableLiveData.value.toNetworkError())
            return
        }
        val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                CrashlyticsHolder.logException(exception)
                // Falls back to "ERROR" when the exception carries no message.
                gamesMutableLiveData.postValue(Resource.error(null, exception.message ?: "ERROR"))
            }
        }
        viewModelScope().launch(DispatchersProvider.io + coroutineExceptionHandler) {
            gamesMutableLiveData.postValue(Resource.loading())

            val gamesChatList = gamesRepository.getGames()
            val gameList = mutableListOf<Game>()
            // An empty repository result still ends in a success state, with an empty list.
            gamesChatList.forEach { game -> gameList.add(Game(game)) }
            gamesMutableLiveData.postValue(Resource.success(gameList))
        }
    }
}
