/*
 * Loads games-screen sections for observers: featured games, most-played games, game categories,
 * and the games for one category id. Each public load method starts a coroutine on the IO
 * dispatcher and fails early when the network manager reports a disconnect. On success it reads
 * the repository response, maps its items and posts them to a private MutableLiveData that is
 * exposed as a read-only LiveData property. On any thrown error it posts an empty result instead,
 * so observers always get a value. The four loads share no state and can be called in any order.
 */
package com.lannotix.chat.games.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.games.model.CategoryGamesWithHeader
import com.lannotix.chat.games.model.FeaturedGamesWithHeader
import com.lannotix.chat.games.model.MostPlayedGamesWithHeader
import com.lannotix.chat.games.model.ObreLiaDataClass
import com.lannotix.chat.games.repository.GamesRepository
import com.lannotix.chat.model.Game
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.launch

/**
 * The MutableLiveData holders are constructor parameters with defaults, so a caller can supply its
 * own holders and watch what gets posted.
 */
class ObreLiaViewModel(
    private val networkManager: NetWorkManager,
    private val gamesRepository: GamesRepository,
    private val featuredGamesMutableLiveData: MutableLiveData<FeaturedGamesWithHeader> = MutableLiveData(),
    private val mostPlayedGamesMutableLiveData: MutableLiveData<MostPlayedGamesWithHeader> = MutableLiveData(),
    private val categoryGamesMutableLiveData: MutableLiveData<CategoryGamesWithHeader> = MutableLiveData(),
    private val actionGamesMutableLiveData: MutableLiveData<List<Game>> = MutableLiveData()
) : ViewModel() {

    fun getFeaturedGames() {
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                // Throwing here sends a disconnect to the same catch block as a failed request, so
                // it produces the same empty header.
                if (networkManager.isDisconnected()) throw NetWorkDisconnectedException()
                val featuredGamesResponse = gamesRepository.getFeaturedGames()
                // Only the first widget is read. An empty widgetList throws
                // IndexOutOfBoundsException, which is caught and turns into the empty result.
                val title = featuredGamesResponse.widgetList[0].title
                val description = featuredGamesResponse.widgetList[0].description
                val gamesList =
                    featuredGamesResponse.widgetList[0].list.take(3).map { ObreLiaDataClass.FeaturedGames(it) }
                // postValue is used because this runs on the IO dispatcher rather than the main
                // thread.
                featuredGamesMutableLiveData.postValue(FeaturedGamesWithHeader(title, description, gamesList))
            } catch (e: Throwable) {
                // Observers get an empty title, description and list rather than an exception.
                featuredGamesMutableLiveData.postValue(FeaturedGamesWithHeader("", "", listOf()))
            }
        }
    }

    fun getMostPlayedGames() {
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                if (networkManager.isDisconnected()) throw NetWorkDisconnectedException()
                val mostPlayedGamesResponse = gamesRepository.getMostPlayedGames()
                val title = mostPlayedGamesResponse.widgetList[0].title
                val description = mostPlayedGamesResponse.widgetList[0].description
                val gamesList =
                    mostPlayedGamesResponse.widgetList[0].list.take(6).map { ObreLiaDataClass.MostPlayedGame(it) }
                mostPlayedGamesMutableLiveData.postValue(MostPlayedGamesWithHeader(title, description, gamesList))
            } catch (e: Throwable) {
                mostPlayedGamesMutableLiveData.postValue(MostPlayedGamesWithHeader("", "", listOf()))
            }
        }
    }

    fun getCategoryGames() {
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                if (networkManager.isDisconnected()) throw NetWorkDisconnectedException()
                val gameByCategoryResponse = gamesRepository.getCategories()
                val title = gameByCategoryResponse.widgetList[0].title
                val description = gameByCategoryResponse.widgetList[0].description
                val categoryList =
                    gameByCategoryResponse.widgetList[0].list.map { ObreLiaDataClass.GameCategories(it) }
                categoryGamesMutableLiveData.postValue(CategoryGamesWithHeader(title, description, categoryList))
            } catch (e: Throwable) {
                categoryGamesMutableLiveData.postValue(CategoryGamesWithHeader("", "", listOf()))
            }
        }
    }

    /**
     * Read-only view, so observers cannot post into the backing holder.
     */
    val featuredGamesLiveData: LiveData<FeaturedGamesWithHeader> get() = featuredGamesMutableLiveData

    val mostPlayedGamesLiveData: LiveData<MostPlayedGamesWithHeader> get() = mostPlayedGamesMutableLiveData

    val categoryGamesLiveData: LiveData<CategoryGamesWithHeader> get() = categoryGamesMutableLiveData

    fun getActionCategoriesGamesList(categoryId: String) {
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                if (networkManager.isDisconnected()) throw NetWorkDisconnectedException()
                // The category id is passed through unchanged, and each response item is wrapped
                // in a Game.
                val gameResponseList = gamesRepository.getActionGamesBasedOnCategory(categoryId)
                val gameList = gameResponseList.map { Game(it) }
                actionGamesMutableLiveData.postValue(gameList)
            } catch (e: Throwable) {
                // Any failure, including a disconnect, publishes an empty list.
                actionGamesMutableLiveData.postValue(emptyList())
            }
        }
    }

    val actionGamesLiveData: LiveData<List<Game>> get() = actionGamesMutableLiveData
}
