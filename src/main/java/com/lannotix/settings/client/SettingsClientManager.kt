package com.lannotix.settings.client

import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.settings.client.cache.Dao
import com.lannotix.settings.client.cache.SettingsManager
import com.lannotix.settings.client.cache.SharedDatabase
import com.lannotix.settings.client.remote.SettingsApiServiceImpl
import com.lannotix.settings.client.remote.SettingsApiServiceV2Impl
import com.lannotix.settings.client.repositories.SettingsClientRepository
import com.lannotix.settings.models.SettingData
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.ContextScope
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.Log.logInfo
import io.quateza.kmp.core.Platform
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.asCommonFlow
import io.quateza.kmp.core.platform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Main entry point for the settings client SDK.
 *
 * Provides client-side settings management with local caching and data fetching.
 *
 * ## Features
 * - Local caching of settings
 * - Event-driven updates via real-time topic subscriptions
 * - Type-safe value accessors (String, Int, Long, Boolean, Float)
 *
 * ## Usage
 * ```kotlin
 * val manager = SettingsClientManager.Builder(
 *     jwtToken = "your_jwt_token",
 *     versionName = "1.0.0",
 *     version = 1,
 *     language = "en",
 *     countryCode = "MY",
 *     databaseDriverFactory = SettingsClientDatabaseDriverFactory()
 * ).withRealTimeUpdates(true) // Enable real-time updates
 *     .build()
 *
 * val theme = manager.getString("theme", "light")
 * val maxRetries = manager.getInt("max_retries", 3)
 * val darkMode = manager.getBoolean("dark_mode", false)
 * ```
 *
 * @property builder The configuration builder
 */
class SettingsClientManager private constructor(
    factory: SettingsClientDatabaseDriverFactory?,
    internal val builder: Builder,
    config: Config?,
) {
    var realTimeTask: Task<*>? = null

    var loadTask: Task<*>? = null

    private val repository by lazy {
        // Built on first use. An injected repository wins; otherwise both service versions share
        // one network client, and the v2 flag picks which one fetches.
        return@lazy builder.repository ?: run {
            val options = config?.builder
            val networkClient = SettingsApiServiceImpl.getHttpClient(
                options?.logHttpRequests ?: false, options?.interceptors, options?.requestTimeoutMillis,
                options?.connectTimeoutMillis, options?.environment, options?.protocol, options?.host,
                options?.appName, options?.appVersion
            )
            SettingsClientRepository(
                SettingsApiServiceImpl(
                    networkClient, options?.environment, options?.protocol, options?.host,
                    builder.jwtToken, builder.version, builder.language, builder.countryCode
                ),
                SettingsApiServiceV2Impl(
                    networkClient, options?.environment, options?.protocol, options?.host,
                    builder.versionName, builder.version.toString(), builder.language, builder.countryCode
                ),
                builder.v2Enabled,
                Dao(SharedDatabase(factory ?: SettingsClientDatabaseDriverFactory.default())),
                settingsManager,
                builder.helper ?: SettingsClientDefaultHelper()
            )
        }
    }

    private val settingsManager by lazy {
        return@lazy builder.manager ?: SettingsManager(settings)
    }

    init {
        // Set before load runs, so a build from another thread during construction already gets
        // this manager.
        instance = this
        logInfo(
            this, "init SettingsClientManager ${BuildKonfig.SDK_VERSION} v2:${builder.v2Enabled}"
        )

        // Initialize repository
        when (platform.type) {
            // Only Android starts an eager background getSettings at construction; other platforms
            // rely on load alone.
            Platform.Type.ANDROID -> {
                ContextScope.get(Dispatchers.Default).launch {
                    repository.getSettings()
                }
            }

            else -> {}
        }

        // The first load always passes null country and language; the real-time refresh keeps
        // using these nulls until reload supplies values.
        load(null, null)
    }

    fun getJsonArray(key: String, default: JsonArray): JsonArray {
        return settingsManager.getJsonArray(key, default)
    }

    fun getJsonArray(key: String): JsonArray = getJsonArray(key, JsonArray(emptyList()))

    fun getStringList(key: String, default: List<String>): List<String> {
        return settingsManager.getStringList(key, default)
    }

    fun getStringList(key: String): List<String> = getStringList(key, emptyList())

    /**
     * The flag check is made against the app version given to the builder.
     */
    fun isFlagEnabled(key: String, defaultVersion: Long): Boolean =
        settingsManager.isFlagEnabled(key, builder.version.toLong(), defaultVersion)

    /**
     * Uses 0 as the default version when the caller gives none.
     */
    fun isFlagEnabled(key: String): Boolean = isFlagEnabled(key, 0)
    /**
     * Load settings from local database into memory cache.
     * This will cancel any existing loading operation before starting.
     */
    fun load(countryCode: String?, language: String?) {
        // Nothing to load when a repository is injected
        if (builder.repository != null) {
            return
        }

        // The collect below keeps the task running while the flow emits, so without this cancel
        // each load would add another collector writing into the same cache.
        loadTask?.cancel("load")
        loadTask = Task.vAsync().withScope().execute(TaskConfig(0, 0, 0)) {
            val json = builder.defaultSettings
            // Outside v2, every load clears the ETag, so the next fetch is not tied to an earlier
            // response's tag.
            if (builder.v2Enabled.not()) resetEtag()

            if (json != null) {
                val currentCount = repository.getSettingsCount()

                // Defaults only seed an empty store; once any setting exists locally, the default
                // JSON is never applied again.
                if (currentCount.toInt() == 0) {
                    // Malformed JSON, or JSON whose root is not an object, throws here and ends
                    // this load task through onFailure below.
                    val defaultSettings = Json.parseToJsonElement(json).jsonObject

                    repository.saveSettings(defaultSettings)
                }
            }

            repository.getSettingsFlow().collect {
                // Update in-memory cache
                settingsManager.loadSettings(it.toList(), true)
            }
        }.onFailure {
            println("SettingsClientManager.load failed")
            it.printStackTrace()
        }

        if (builder.realTimeUpdatesEnabled) {
            // Cancelling the previous subscription keeps a reload from leaving two collectors that
            // would each fetch on every message.
            realTimeTask?.cancel("load")
            realTimeTask = Task.vAsync().withScope().execute(TaskConfig(0, 0, 0)) {
                // The subscription starts 3 s after load. If no CnhClientManager exists at that
                // moment the task ends quietly, and nothing subscribes until the next load.
                delay(3000)
                CnhClientManager.getInstanceOrNull()?.also { cnhClientManager ->
                    cnhClientManager.subscribeToTopic("remote_config_updated")
                        .collect {

                            Log.d(
                                "SettingsClientManager",
                                "Received remote_config_updated, will refresh settings"
                            )

                            // The flag is raised before the fetch, so it stays set even when the
                            // fetch fails.
                            settingsManager.remoteSettingsHasNewChange = true

                            // Clear the ETag so the fetch after a push is not conditioned on the
                            // previous response's tag.
                            resetEtag()

                            // A failed fetch is swallowed so the collect, and with it the
                            // subscription, keeps running for later messages.
                            runCatching {
                                // Just reload from source.
                                repository.fetchSettings(countryCode, language)
                            }

                        }
                }
            }.onFailure {
                println("SettingsClientManager.load failed")
                it.printStackTrace()
            }
        }

    }

    /**
     * Fetch settings from the remote source.
     *
     * @return Task with the settings fetched from the remote source
     */
    fun fetchSettings(): Task<Array<SettingData>> = Task.async().withScope().execute(TaskConfig(0, 0, 0)) {
        // Fetches without a country or language, unlike the real-time refresh, which passes the
        // values given to load.
        repository.fetchSettings().toTypedArray()
    }

    /**
     * Get string value for a setting with fallback to default.
     *
     * @param key The setting key
     * @param default Default value if setting not found
     * @return String value
     */
    fun getString(key: String, default: String): String {
        return settingsManager.getString(key, default)
    }

    /**
     * Get integer value for a setting with fallback to default.
     *
     * @param key The setting key
     * @param defaultValue Default value if setting not found
     * @return Integer value
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return settingsManager.getInt(key, defaultValue)
    }

    /**
     * Get long value for a setting with fallback to default.
     *
     * @param key The setting key
     * @param defaultValue Default value if setting not found
     * @return Long value
     */
    fun getLong(key: String, defaultValue: Long): Long {
        return settingsManager.getLong(key, defaultValue)
    }

    /**
     * Get boolean value for a setting with fallback to default.
     *
     * @param key The setting key
     * @param defaultValue Default value if setting not found
     * @return Boolean value
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return settingsManager.getBoolean(key, defaultValue)
    }

    /**
     * Get float value for a setting with fallback to default.
     *
     * @param key The setting key
     * @param defaultValue Default value if setting not found
     * @return Float value
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        return settingsManager.getFloat(key, defaultValue)
    }

    /**
     * Returns a reactive stream of the total count of local settings.
     *
     * Useful for observing changes in the number of locally stored settings.
     *
     * @return Task with a CommonFlow emitting the setting count
     */
    fun getLocalSettingsCountFlow(): Task<CommonFlow<Int>> =
        Task.async().withScope().execute(TaskConfig(0, 0, 0)) {
            repository.getLocalSettingsCountFlow()
        }

    /**
     * Observes settings matching an optional substring query.
     *
     * @param valueContainingStringQuery Optional substring query passed to the repository
     * @return Task with a CommonFlow emitting a list of [SettingData]
     */
    fun getSettingsFlow(valueContainingStringQuery: String?): Task<CommonFlow<List<SettingData>>> =
        Task.async().withScope().execute(TaskConfig(0, 0, 0)) {
            repository.getSettingsFlow(valueContainingStringQuery)
        }

    /**
     * Returns a reactive stream of the current configuration version.
     *
     * @return CommonFlow emitting the config version string
     */
    fun getVersionFlow() = getSettingsManager().getVersionFlow().asCommonFlow()

    /**
     * Set whether the remote settings have a new change.
     *
     * @param isRemoteSettingsHasNewChange The flag to store
     */
    fun setRemoteSettingsHasNewChange(isRemoteSettingsHasNewChange: Boolean) {
        logDebug("setRemoteSettingsHasNewChange $isRemoteSettingsHasNewChange")
        getSettingsManager().remoteSettingsHasNewChange = isRemoteSettingsHasNewChange
    }

    /**
     * Whether the remote settings have a new change.
     * @return The stored flag, or true if not set
     */
    fun isRemoteSettingsHasNewChange(): Boolean =
        getSettingsManager().remoteSettingsHasNewChange ?: true


    /**
     * Load settings through the repository.
     *
     * @return Number of settings loaded
     */
    fun loadSettings(): Task<Int> = Task.async().withScope().execute(TaskConfig(0, 0, 0)) {
        repository.loadSettings()
    }

    /**
     * Remove all locally saved overrides.
     *
     * @return true once the overrides were removed
     */
    fun removeAllSettingsLocalValue(): Task<Boolean> = Task.async().withScope().execute(TaskConfig(0, 0, 0)) {
        repository.removeAllSettingsLocalValue()
        // True whenever the repository call returns; an exception fails the task instead of
        // yielding false.
        return@execute true
    }

    /**
     * Set or update a client-side override for a specific setting.
     *
     * @param key The setting key to override
     * @param localValue The local override value
     * @return true on successful update
     */
    fun updateSettingsLocalValue(
        key: String,
        localValue: String?
    ): Task<Boolean> = Task.async().withScope().execute(TaskConfig(0, 0, 0)) {
        repository.updateSettingsLocalValue(key, localValue)
        // True whenever the repository call returns; an exception fails the task instead of
        // yielding false.
        return@execute true
    }


    internal fun getSettingsManager(): SettingsManager = settingsManager

    /**
     * Clears the stored ETag.
     */
    fun resetEtag() {
        settingsManager.etag = null
    }

    internal fun getRepository() = repository


    fun reload(countryCode: String?, language: String?) {
        // Cancels the running load and subscription and starts both again with the given country
        // and language.
        load(countryCode, language)
    }

    /**
     * Apply settings from a raw JSON string through the repository.
     *
     * @param settings Raw JSON string containing setting definitions
     * @return true once the settings were applied
     */
    fun applySettings(settings: String): Task<Boolean> =
        Task.async().withScope().execute(TaskConfig(0, 0, 0)) {
            repository.applySettings(settings)
            // True whenever the repository call returns; an exception fails the task instead of
            // yielding false.
            return@execute true
        }

    /**
     * Builder for configuring [SettingsClientManager] instances.
     *
     * Provides a fluent API for setting up authentication and optional configurations
     * before creating the manager instance.
     *
     * ## Required Parameters
     * @property jwtToken JWT authentication token for API requests
     * @property versionName App version name for tracking
     * @property version App version number for tracking
     * @property language User's preferred language code (e.g., "en")
     * @property countryCode User's country code (e.g., "MY")
     * @property databaseDriverFactory Factory for creating the database driver
     *
     * ## Optional Configurations
     * @property config Custom configuration
     * @property realTimeUpdatesEnabled Enable real-time settings updates
     *
     * ## Example
     * ```kotlin
     * val builder = SettingsClientManager.Builder(
     *     jwtToken = "jwt_token",
     *     versionName = "1.0.0",
     *     version = 1,
     *     language = "en",
     *     countryCode = "MY",
     *     databaseDriverFactory = SettingsClientDatabaseDriverFactory()
     * ).withRealTimeUpdates(true) // Enable real-time updates
     *
     * val manager = builder.build()
     * ```
     */
    class Builder(
        val jwtToken: String,
        val versionName: String,
        val version: Int,
        val language: String,
        val countryCode: String,
        private val databaseDriverFactory: SettingsClientDatabaseDriverFactory?
    ) {
        // Optional configurations
        private var config: Config? = null

        // Feature flags
        internal var v2Enabled: Boolean = false
            /**
             * Changed only through withEnabledV2, and read once when the repository is first
             * built.
             */
            private set

        /**
         * Whether real-time settings updates are enabled.
         *
         * When enabled, the client subscribes to the "remote_config_updated" topic and
         * refreshes the settings when a message arrives.
         */
        internal var realTimeUpdatesEnabled: Boolean = false
            private set

        /**
         * Raw JSON object text used to seed an empty local store on load.
         */
        var defaultSettings: String? = null
            private set

        fun withConfig(config: Config) = apply {
            this.config = config
        }

        fun withDefaultSettings(defaultSettings: String) = apply {
            this.defaultSettings = defaultSettings
        }

        /**
         * Enable/disable V2 settings integration.
         */
        fun withEnabledV2(enabled: Boolean) = apply {
            this.v2Enabled = enabled
        }

        // Not injected; always null.
        internal val repository: SettingsClientRepository?
            get() = null

        internal val manager: SettingsManager?
            get() = null

        internal val helper: SettingsClientManagerHelper?
            get() = null

        /**
         * Enable/disable real-time settings updates.
         *
         * @param enabled true to enable real-time updates, false to disable
         * @return this Builder instance for method chaining
         */
        fun withRealTimeUpdates(enabled: Boolean) = apply {
            this.realTimeUpdatesEnabled = enabled
        }

        /**
         * Build and return the configured [SettingsClientManager] instance.
         *
         * @return The existing instance, or a newly configured [SettingsClientManager]
         */
        fun build(): SettingsClientManager {
            // Once any manager exists, every later build returns that same instance, and this
            // builder's token, version, flags and default settings are ignored.
            return instance ?: SettingsClientManager(
                databaseDriverFactory,
                this,
                config
            )
        }
    }

    companion object {
        /**
         * Set in init, so it holds the first manager built and is never cleared.
         */
        private var instance: SettingsClientManager? = null
    }
}
