/*
 * Exposes settings to the UI through the settings client manager. fetchSaveSettings loads the
 * settings first, then fetches remote settings and publishes the outcome as a Resource state in
 * settingsLiveData. filteredList and getSettingsLocalCount turn the manager's awaited flows into
 * Flows whose upstream work runs on the IO dispatcher. The search query is held in a state flow
 * that starts empty, and local-value edits go straight to the manager.
 */
package com.lannotix.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.launchSafe
import androidx.lifecycle.viewModelScope
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.settings.model.Setting
import com.lannotix.settings.models.SettingData
import io.quateza.kmp.core.await
import java.net.ConnectException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent

class SettingsViewModel(
    application: Application,
    private val settingsClientManager: SettingsClientManager
) : AndroidViewModel(application), KoinComponent {

    private val _searchQueryFlow = MutableStateFlow("")
    val settingsLiveData = MutableLiveData<Resource<Array<SettingData>?>>()

    val searchQuery: StateFlow<String>
        get() = _searchQueryFlow as StateFlow<String>

    init {
        CrashlyticsHolder.sendLog("###SettingViewModel is initiated")
    }

    fun applySettings(settings: String) {
        // The work runs on the IO dispatcher and is tied to the view model's lifetime through
        // viewModelScope.
        viewModelScope.launchSafe(DispatchersProvider.IO) {
            settingsClientManager.applySettings(settings)
        }
    }

    /**
     * initSettings runs before the connectivity check, so settings are loaded even when offline.
     * When disconnected, the live data gets a network error and no fetch runs.
     */
    suspend fun fetchSaveSettings() {
        initSettings()
        if (NetWorkManager.isDisconnected()) {
            settingsLiveData.toNetworkError()
            return
        }

        try {
            settingsLiveData.toLoading()
            val settings = settingsClientManager.fetchSettings().await()
            settingsLiveData.toSuccess(settings)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported as a failure.
            // A ConnectException maps to the network-error state. Any other failure becomes a
            // general error with its message, or an empty message when it has none.
            when (e) {
                is CancellationException -> throw e
                is ConnectException -> {
                    settingsLiveData.toNetworkError()
                }
                else -> {
                    settingsLiveData.toError(message = e.message ?: "")
                }
            }
        }
    }

    /**
     * Returns a [Flow] of [List] of [Setting] objects for the settings matching the given [key].
     *
     * The [Flow] emits a new list of [Setting] objects whenever the underlying data changes.
     *
     * @param key The search key.
     * @return A [Flow] of [List] of [Setting] objects that match the given key.
     * @see Setting
     */
    fun filteredList(key: String): Flow<List<Setting>> = flow {
        // The manager's flow is awaited once, when collection starts. Each list it emits is mapped
        // to Setting objects, and flowOn moves that upstream work to IO.
        emitAll(
            settingsClientManager.getSettingsFlow(key).await()
                .map { it.map { Setting(it.key, it.value, it.localValue) } }
                .flowOn(Dispatchers.IO)
        )
    }


    /**
     * Sets the search query string for the [searchQuery] property.
     *
     * @param query The new search query string.
     */
    fun setSearchQuery(query: String) {
        _searchQueryFlow.value = query
    }

    /**
     * Returns a [Flow] of Int that emits the number of local settings stored
     */
    fun getSettingsLocalCount(): Flow<Int> = flow {
        // Each count from the manager is re-emitted unchanged.
        settingsClientManager.getLocalSettingsCountFlow().await()
            .flowOn(Dispatchers.IO)
            .collect {
                emit(it)
            }
    }


    suspend fun initSettings() {
        CrashlyticsHolder.sendLog("SettingsViewModel, initSettings")
        settingsClientManager.loadSettings().await()
        CrashlyticsHolder.sendLog("SettingsViewModel, initSettings complete")
    }

    override fun onCleared() {
        super.onCleared()
        CrashlyticsHolder.sendLog("###SettingViewModel OnCleared is triggered")
    }

    fun removeAllLocalValue() {
        settingsClientManager.removeAllSettingsLocalValue()
    }

    fun updateLocalValue(key: String?, localValue: String?) {
        // A null key is passed on as an empty string, while localValue is passed as given,
        // including null.
        settingsClientManager.updateSettingsLocalValue(key ?: "", localValue)
    }

}
