package com.lannotix.phoenix.client.repositories

import com.lannotix.phoenix.client.cache.Dao
import com.lannotix.phoenix.client.cache.SettingsManager
import com.lannotix.phoenix.client.remote.PhoenixApiService
import kotlinx.coroutines.flow.MutableStateFlow

class PhoenixClientRepository(
    val settings: SettingsManager,
    apiService: PhoenixApiService,
    dao: Dao
) {

    init {
        MutableStateFlow(Pair(false, false))
    }

    suspend fun initDatabase() {
    }

    /**
     * Returns the settings value unchanged, so null is possible alongside true and false.
     */
    fun isInDarkTheme(): Boolean? {
        return settings.isInDarkTheme()
    }

    /**
     * Null is passed to settings as is.
     */
    fun setInDarkTheme(value: Boolean?) {
        settings.setInDarkTheme(value)
    }

}
