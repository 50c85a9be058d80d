package com.lannotix.settings

import androidx.lifecycle.Observer
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.settings.model.Setting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Serves typed settings. Until init() runs, every getter returns the caller's default.
 */
class SettingsManager( val repository: SettingsRepository) {

    private var initialized: Boolean = false
    private var usingDefaults: Boolean = true
    private var settingsMap = HashMap<String, Setting>()

    /*
    / This observer when triggered will call loadSettings
    / loadSettings will then update the settings map with the latest settings
    */
    private val observer = Observer<List<Setting>?> { loadSettings(it) }

    /**
     * A null or empty list keeps the previous map, so an empty update never clears the settings.
     * For duplicate keys, the last row wins.
     */
    private fun loadSettings(data: List<Setting>?) {
        try {
            if (!data.isNullOrEmpty()) {
                settingsMap = data.associateBy {
                    it.key
                } as HashMap<String, Setting>
            }
            Timber.d("loaded ${data?.size ?: 0} Settings! ")
        } catch (e: Exception) {
            // On failure the previous map stays in use.
            Timber.d("Failed to load Setting!")
            CrashlyticsHolder.logException(e)
        }
    }

    /**
     * localValue wins over value. Any text other than "true" in any case reads as false, so "yes"
     * gives false rather than the default.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // if no settings from server yet use the default values manually set
        if(usingDefaults) {
            return defaultValue
        }

        // here we override defaults with values from cms
        return try {
            // A key absent from the map falls back to the caller's default.
            var setting = settingsMap[key]
            if (setting == null) {
                setting = Setting(key, defaultValue.toString())
            }
            /*  Setting the Value from Local And Remote Priority */
            setting.localValue?.toBoolean() ?: setting.value?.toBoolean() ?: false
        } catch (e: Exception) {
            CrashlyticsHolder.logException(
                Throwable(
                    "getBoolean $key Failed to get key", e
                )
            )
            defaultValue
        }
    }

    /**
     * Non-numeric text throws NumberFormatException, which is logged and answered with
     * defaultValue.
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        // if no settings from server yet use the default values manually set
        if(usingDefaults) {
            return defaultValue
        }
        // here we override defaults with values from cms
        return try {
            var setting = settingsMap[key]
            if (setting == null) {
                setting = Setting(key, defaultValue.toString())
            }
            /*  Setting the Value from Local And Remote Priority */
            setting.localValue?.toFloat() ?: setting.value?.toFloat() ?: 0F
        } catch (e: Exception) {
            CrashlyticsHolder.logException(
                Throwable(
                    "getFloat $key Failed to get key", e
                )
            )
            defaultValue
        }
    }

    /**
     * Text such as "1.5" fails toInt and returns defaultValue.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        // if no settings from server yet use the default values manually set
        if(usingDefaults) {
            return defaultValue
        }
        // here we override defaults with values from cms
        return try {
            var setting = settingsMap[key]
            if (setting == null) {
                setting = Setting(key, defaultValue.toString())
            }
            /*  Setting the Value from Local And Remote Priority */
            setting.localValue?.toInt() ?: setting.value?.toInt() ?: 0
        } catch (e: Exception) {
            CrashlyticsHolder.logException(
                Throwable(
                    "getInt $key Failed to get key",
                    e
                )
            )
            defaultValue
        }
    }

    fun getJsonArray(key: String, default: JSONArray = JSONArray()): JSONArray {
        // if no settings from server yet use the default values manually set
        if(usingDefaults) {
            return default
        }
        // here we override defaults with values from cms
        return try {
            // This goes through getString, so a local value overrides the remote one. Text that is
            // not a JSON array returns the default.
            val json = getString(key, default.toString())
            JSONArray(json)
        } catch (e: Exception) {
            CrashlyticsHolder.logException(
                Throwable(
                    "getJsonArray $key Failed to get key", e
                )
            )
            default
        }
    }

    fun getJsonObject(key: String, default: JSONObject = JSONObject()): JSONObject {
        // if no settings from server yet use the default values manually set
        if(usingDefaults) {
            return default
        }
        // here we override defaults with values from cms
        return try {
            // Text that is not a JSON object returns the default.
            val json = getString(key, default.toString())
            JSONObject(json)
        } catch (e: Exception) {
            CrashlyticsHolder.logException(
                Throwable(
                    "getJsonObject $key Failed to get key", e
                )
            )
            default
        }
    }

    fun getLong(key: String, defaultValue: Long): Long {
        // if no settings from server yet use the default values manually set
        if(usingDefaults) {
            return defaultValue
        }
        // here we override defaults with values from cms
        return try {
            var setting = settingsMap[key]
            if (setting == null) {
                setting = Setting(key, defaultValue.toString())
            }
            /*  Setting the Value from Local And Remote Priority */
            setting.localValue?.toLong() ?: setting.value?.toLong() ?: 0L
        } catch (e: Exception) {
            CrashlyticsHolder.logException(
                Throwable(
                    "getLong $key Failed to get key", e
                )
            )
            defaultValue
        }
    }

    fun getString(key: String, default: String): String {
        // if no settings from server yet use the default values manually set
        if(usingDefaults) {
            return default
        }
        // here we override defaults with values from cms
        return try {
            // A stored setting with both values null yields "", not the default.
            val setting = settingsMap[key] ?: Setting(key, default)
            /*  Setting the Value from Local And Remote Priority */
            setting.localValue ?: setting.value ?: ""
        } catch (e: Exception) {
            CrashlyticsHolder.logException(
                Throwable(
                    "getString $key Failed to get key", e
                )
            )
            default
        }
    }

    fun getStringList(key: String, default: List<String> = listOf()): List<String> {
        // if no settings from server yet use the default values manually set
        if(usingDefaults) {
            return default
        }
        // here we override defaults with values from cms
        return try {
            val array = mutableListOf<String>()
            // For a missing key this parses "[]" and returns an empty list. The range below is
            // empty when the length is 0.
            val jsonArrayString = getJsonArray(key, JSONArray())
            // Iterating JSONArray
            for (i in 0..jsonArrayString.length() - 1) array.add(jsonArrayString.getString(i))
            array
        } catch (e: Exception) {
            CrashlyticsHolder.logException(
                Throwable(
                    "getStringList $key Failed to get parsed", e
                )
            )
            default
        }
    }

    suspend fun init() {
        // The flag flips before any work, so repeated calls return at once.
        if (initialized) return
        initialized = true
        // Defaults are switched off before data loads, but missing keys still fall back to each
        // caller's default.
        usingDefaults = false

        // Load the observer and call loadSettings when the settings are changed
        withContext(Dispatchers.Main) {
            // Removing first prevents the same observer from being registered twice. LiveData
            // requires observeForever on the main thread.
            repository.settingsLiveData.removeObserver(observer)
            repository.settingsLiveData.observeForever(observer)
        }

        // Load the settings in the map
        loadSettings(repository.dao.getData())
    }

    /**
     * The stored value is the minimum app version. A value of 0 or less means disabled. For
     * example, flag 120 with app version 125 is enabled, and the -1 default is always disabled.
     */
    fun isFlagEnabled(key: String, defaultVersion: Long = -1): Boolean {
        // A flag is enabled when its version is set and the app version has reached it
        if(usingDefaults) {
            return defaultVersion > 0L && CoreManager.applicationVersion >= defaultVersion
        }
        val actualSince = getLong(key, defaultVersion)
        return actualSince > 0L && CoreManager.applicationVersion >= actualSince
    }

    /** The settings service's key, as the settings client is built with it; empty when none is set. */
    fun provideSettingsApiKeyValue(): String = ConstantHolder.getGetSettingsJWTToken() ?: ""
}
