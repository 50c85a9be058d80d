/*
 * Fetches a game's details by id and posts accrual transactions, each in its own coroutine on the
 * IO dispatcher, with dependencies injected through Koin. Game details go to gameInfoLiveData.
 * Failures there are only logged and reported as an analytics event, so observers get no update.
 * Accrual results are wrapped as a Resource success or error in accrualLiveData.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.chat.games.model.GamesInfo
import com.lannotix.chat.games.repository.GamesRepository
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.models.AccrualTransactionRequest
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GamesViewModel : ViewModel(), KoinComponent {
    private val chatManager: ChatManager by inject()
    private val analytics: AnalyticsWrapper by inject()
    private val gamesRepository: GamesRepository by inject()

    private val gameInfoData = MutableLiveData<GamesInfo>()
    val accrualLiveData = MutableLiveData<Resource<Any>>()

    /**
     * Returns the same private holder typed as MutableLiveData, so callers can also set values on
     * it.
     */
    val gameInfoLiveData: MutableLiveData<GamesInfo> get() = gameInfoData

    fun fetchAllGames(gamesId: String) {
        val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                CrashlyticsHolder.logException(exception)
                // The URL only labels the error event with the requested endpoint and id; no
                // request is made with it here.
                val baseUrl = "${ConstantHolder.getSSOLifeBaseURL()}/game/access/$gamesId"
                val methodTag = "OurChat Game"
                val params: Map<String, Any?> = CleverTapHolderHelper.getAPIErrorMap(
                    exception,
                    baseUrl,
                    methodTag,
                    true
                )
                analytics.pushEvent("aa_all_app_errors", params)
            }
        }
        // Posts the repository result as it is; postValue is used because this block runs off the
        // main thread.
        viewModelScope().launch(DispatchersProvider.io + coroutineExceptionHandler) {
            gameInfoData.postValue(gamesRepository.getGamesById(gamesId))
        }
    }

    fun postAccrualTransaction(accrualTransactionRequest: AccrualTransactionRequest) {
        val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                CrashlyticsHolder.logException(exception)
            }
        }
        viewModelScope().launch(DispatchersProvider.io + coroutineExceptionHandler) {
            // Failures from the chat manager are caught here and turned into an error state, so
            // the exception handler only sees throwables that escape this block.
            try {
                val response = chatManager.postAccrualTransaction(accrualTransactionRequest)
                accrualLiveData.postValue(Resource.success(response))
            } catch (e: Throwable) {
                // Resource.error is called with no arguments, so the exception itself is not
                // passed on to observers.
                accrualLiveData.postValue(Resource.error())
            }
        }
    }
}
