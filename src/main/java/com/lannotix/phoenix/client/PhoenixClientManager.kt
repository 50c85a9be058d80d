/*
 * Builds one shared client that links the theme state object pd to stored dark-mode choices and to
 * the builder's flags. Its init records the instance, starts database setup on Android and runs
 * load. Load installs pd callbacks, picks the icons host and starting theme, and parses any custom
 * PD JSON in a task. setDarkMode stores a choice, reruns load and waits on that task. The
 * repository is created lazily on first use.
 */
package com.lannotix.phoenix.client

import com.lannotix.phoenix.client.cache.SettingsManager
import com.lannotix.phoenix.client.repositories.PhoenixClientRepository
import com.lannotix.phoenix.models.Resolution
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.pd
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.ContextScope
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.Platform
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.awaitOrNull
import io.quateza.kmp.core.getPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PhoenixClientManager private constructor(
    factory: PhoenixClientDatabaseDriverFactory?,
    val builder: Builder,
    config: Config?,
) {

    /**
     * Pending custom PD parse started by load; it sets itself back to null once parsing finishes,
     * and setDarkMode waits on it after a reload.
     */
    var loadTask: Task<*>? = null

    // The settings store behind the repository, made when the repository first needs it.
    val lazyFactory: Lazy<SettingsManager> = lazy { SettingsManager(settings) }

    // The current theme, as the app's bridges observe it.
    val themeFlow: MutableStateFlow<Theme>
        get() = pd.themeFlow

    /**
     * Created on first access; the apply block then assigns pd callbacks, replacing any that load
     * had already put in pd before that moment.
     */
    val repository by lazy {
        PhoenixClientRepository(
            config = config,
            factory
        ).apply {
            pd.isInDarkTheme = { isSystemInDarkTheme ->
                this@PhoenixClientManager
                    .isInDarkTheme(isSystemInDarkTheme)
                    .let {
                        log { "isInDarkTheme: $it" }
                        it
                    }
            }

            pd.getPlatform = { getPlatform().type.name.lowercase() }
        }
    }

    init {
        instance = this

        // The coroutine runs in the background, so load below may start before database setup has
        // finished.
        if (getPlatform().type == Platform.Type.ANDROID) {
            ContextScope.get(Dispatchers.Default).launch {
                repository.initDatabase()
            }
        }

        load(builder)
    }

    class Builder internal constructor(
        val resolution: Resolution? = null,
        private val databaseDriverFactory: PhoenixClientDatabaseDriverFactory?
    ) {
        internal var config: Config? = null
        internal var theme: Theme? = null
        internal var darkModeEnabled: Boolean = false
        internal var systemDarkModeEnabled: Boolean = false
        internal var systemOnDarkMode: Boolean = false
        internal var iconsVersion: String = "v1"


        fun withConfig(config: Config): Builder {
            this.config = config

            return this
        }


        internal var repository: PhoenixClientRepository? = null

        // Custom PD JSON, parsed on load
        internal var customPd: String? = null


        fun withCustomPd(json: String?): Builder {
            if(json.isNullOrEmpty()){
                logDebug("withCustomPd was provided empty or null json")
                return this
            }
            customPd = json
            return this
        }


        /**
         * Turning dark mode off also stops following the system, so withSystemDarkMode(true) then
         * withDarkMode(false) leaves both false.
         */
        fun withDarkMode(enabled: Boolean): Builder {
            darkModeEnabled = enabled
            if (!darkModeEnabled) {
                systemDarkModeEnabled = false
            }
            return this
        }

        /**
         * Following the system forces dark mode on, so withDarkMode(false) then
         * withSystemDarkMode(true) leaves both true.
         */
        fun withSystemDarkMode(enabled: Boolean): Builder {
            systemDarkModeEnabled = enabled

            if (systemDarkModeEnabled) {
                darkModeEnabled = true
            }

            return this
        }

        fun withSystemOnDarkMode(darkMode: Boolean): Builder {
            this.systemOnDarkMode = darkMode

            return this
        }

        /**
         * Returns the existing manager when there is one, and then this builder's settings are not
         * applied.
         */
        fun build(): PhoenixClientManager {
            return instance ?: PhoenixClientManager(
                databaseDriverFactory,
                this,
                config
            )
        }
    }

    fun isInDarkTheme(): Boolean? {
        return repository
            .isInDarkTheme()
            ?.let {
                // Null when the repository has no stored value. Otherwise true only if dark mode
                // and the stored value are both true.
                builder.darkModeEnabled && it
            }
    }

    /**
     * The stored choice wins when dark mode is allowed; with none stored, it follows the system
     * only if system-following is on. Example: dark mode on, nothing stored, following on and
     * system dark gives true.
     */
    fun isInDarkTheme(isSystemInDarkTheme: Boolean): Boolean {
        return if (builder.darkModeEnabled) {
            repository
                .isInDarkTheme() ?: (builder.systemDarkModeEnabled && isSystemInDarkTheme)
        } else {
            false
        }
    }

    private fun load(builder: Builder) {
        logDebug("load")
        builder.resolution?.let {
            pd.resolution = it
        }

        pd.apply {
            // With no stored value the no-argument check gives null, so the builder's
            // systemOnDarkMode decides.
            isInDarkTheme = {
                this@PhoenixClientManager
                    .isInDarkTheme()
                    .let {
                        log { "isInDarkTheme: $it" }
                        it
                    }
                    ?: builder.systemOnDarkMode
            }

            // While system-following is on, theme changes leave the stored dark-mode value
            // untouched.
            onThemeChanged = { theme: Theme ->
                if (!builder.systemDarkModeEnabled) {
                    this@PhoenixClientManager.repository.setInDarkTheme(theme.isDarkMode)
                }
            }

            getPlatform = { io.quateza.kmp.core.getPlatform().type.name.lowercase() }


            // An explicit host in the config wins; otherwise STAGING selects the staging host, and
            // any other environment or a missing config selects the default one.
            iconsHost = (
                builder.config?.builder?.host ?: builder.config?.builder?.environment.let {
                    if (it == Environment.STAGING) {
                        "icons.staging.example"
                    } else {
                        "icons.example"
                    }
                }
            )

            iconsVersion = builder.iconsVersion

        }


        // An explicit builder theme wins; otherwise dark or light is chosen by isInDarkTheme, with
        // systemOnDarkMode standing in for the system's state.
        builder.theme?.let {
            pd.theme = it
        } ?: if (isInDarkTheme(builder.systemOnDarkMode)) {
            pd.setDarkTheme()
        } else {
            pd.setLightTheme()
        }

        builder.customPd?.let {
            // Load returns before the custom PD is applied; if parsing fails, only a debug line is
            // logged and loadTask is not cleared.
            loadTask = Task.Builder()
                .withScope()
                .execute(TaskConfig(0, 0, 0)) {
                    pd.parse(it)
                    loadTask = null
                }
                .onFailure {
                    log {
                        """
                            An error occurred while trying to apply custom PD file.
                        """.trimIndent()
                    }
                }
        }

    }

    // The client's debug log line, built only when it is asked for.
    private fun log(message: () -> String) = logDebug(message())

    fun getCustomPd(): String? {
        return builder.customPd
    }

    /**
     * A new builder applies to this load only; the stored builder, used by getCustomPd and later
     * reloads, stays the same.
     */
    fun reload(newBuilder: Builder? = null) {
        logDebug("reload")
        load(newBuilder ?: builder)
    }

    fun setDarkMode(enabled: Boolean): Task<Boolean> {
        return Task
            .Builder()
            .withScope()
            .execute(TaskConfig(0, 0, 0)) {
                // If the stored value already matches, nothing is written or reloaded; otherwise
                // the value is stored, load reruns and any custom PD parse is awaited.
                if (repository.isInDarkTheme() == enabled) {
                    enabled
                } else {
                    repository.setInDarkTheme(enabled).let {
                        reload()
                        loadTask?.awaitOrNull()
                        enabled
                    }
                }
            }
    }

    companion object {

        private var instance: PhoenixClientManager? = null

        /**
         * Throws until a Builder has built the manager.
         */
        @Throws(NullPointerException::class)
        fun getInstance(): PhoenixClientManager {

            if (instance == null) {
                throw NullPointerException("PhoenixClientManager instance cannot be null!")
            }

            return instance!!
        }
    }


}
