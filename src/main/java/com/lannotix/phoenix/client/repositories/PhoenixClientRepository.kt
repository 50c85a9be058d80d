/*
 * Holds the settings store used for the dark-theme preference, alongside a remote service and a
 * local data access object. The secondary constructor builds all three from an optional config and
 * driver factory. Each builder field is passed through as null, or as false for request logging,
 * when the config is absent.
 */
package com.lannotix.phoenix.client.repositories

import com.lannotix.phoenix.client.PhoenixClientDatabaseDriverFactory
import com.lannotix.phoenix.client.cache.Dao
import com.lannotix.phoenix.client.cache.SharedDatabase
import com.lannotix.phoenix.client.remote.PhoenixApiServiceImpl
import io.quateza.kmp.core.Config
import com.lannotix.phoenix.client.cache.SettingsManager
import com.lannotix.phoenix.client.remote.PhoenixApiService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only settings is kept as a property; apiService and dao are plain constructor parameters that
 * the shown members never keep or use.
 */
class PhoenixClientRepository(
    val settings: SettingsManager,
    apiService: PhoenixApiService,
    dao: Dao
) {

    /**
     * The repository of a client built from its config: the settings store, the Phoenix service
     * on the config's host, and the client database of [factory] (the default one when null).
     */
    constructor(config: Config?, factory: PhoenixClientDatabaseDriverFactory?) : this(
        SettingsManager(com.lannotix.phoenix.client.settings),
        PhoenixApiServiceImpl(
            SettingsManager(com.lannotix.phoenix.client.settings),
            PhoenixApiServiceImpl.getHttpClient(
                config?.builder?.logHttpRequests ?: false,
                config?.builder?.interceptors,
                config?.builder?.requestTimeoutMillis,
                config?.builder?.connectTimeoutMillis,
                config?.builder?.environment,
                config?.builder?.protocol,
                config?.builder?.host,
                config?.builder?.appName,
                config?.builder?.appVersion
            ),
            config?.builder?.environment,
            config?.builder?.protocol,
            config?.builder?.host
        ),
        Dao(SharedDatabase(factory ?: PhoenixClientDatabaseDriverFactory.default()))
    )

    init {
        MutableStateFlow(Pair(false, false))
    }

    suspend fun initDatabase() {
    }

    /**
     * Returns the stored value as is, so a null in the settings store reaches the caller
     * unchanged.
     */
    fun isInDarkTheme(): Boolean? {
        return settings.inDarkTheme
    }

    /**
     * Writes straight to the settings store, and a null value is written through as well.
     */
    fun setInDarkTheme(value: Boolean?) {
        settings.inDarkTheme = value
    }

}
