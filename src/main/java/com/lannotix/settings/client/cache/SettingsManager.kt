/*
 * Keeps loaded settings in an in-memory map keyed by setting key and serves typed reads from it.
 * The etag, version and remote-change flag live in the persistent Settings store instead. Until
 * loadSettings fills the map, getters read an entry built from their default. Each getter prefers
 * localValue over value and turns parse failures into the caller's default.
 */
package com.lannotix.settings.client.cache

import com.lannotix.settings.models.SettingData

import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Settings

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SettingsManager(
    private val settings: Settings
) : ISettingsManager {
    var isLoaded = false
        private set

    /**
     * Stored with a seven-day lifetime; assigning null writes an empty string rather than removing
     * the key.
     */
    var etag
        get() = settings.getExpirableString("settings_v2_etag")
            set(value) = settings
                .putExpirableString("settings_v2_etag", value ?: "", 7.toDuration(DurationUnit.DAYS))

    var settingsMap = HashMap<String, SettingData>()

    fun getVersionFlow(): Flow<String> {
        return settings.getStringFlow("settings_version", "0")
    }
    /**
     * Null removes the key instead of storing it, so later reads get whatever default the reader
     * passes, such as the "0" in getVersionFlow.
     */
    fun setVersion(value: String?) {
        if (value == null) {
            settings.remove("settings_version")
        } else {
            settings.putString("settings_version", value)
        }
    }

    /**
     * Kotlin's toBoolean never throws; any text other than "true" in any case gives false. So a
     * value like "yes" yields false, not default, and the catch covers only other failures.
     */
    fun getBoolean(key: String, default: Boolean = true): Boolean {
        return try {
            val settingData =
                settingsMap[key] ?: SettingData(key = key, value = default.toString())

            settingData.localValue?.let {
                it.toBoolean()
            } ?: settingData.value?.let {
                it.toBoolean()
            } ?: false
        } catch (throwable: Throwable) {
            Log.d(LN, "getBoolean $key Failed to get Boolean", throwable)
            default
        }
    }

    override fun getString(key: String, default: String): String {
        return try {
            val settingData =
                settingsMap[key] ?: SettingData(key = key, value = default)

            settingData.localValue?.let {
                it
            } ?: settingData.value?.let {
                it
            } ?: default
        } catch (throwable: Throwable) {
            Log.d(LN, "getString $key Failed to get String", throwable)
            default
        }
    }

    fun getFloat(key: String, default: Float = 0f): Float {
        return try {
            val settingData =
                settingsMap[key] ?: SettingData(key = key, value = default.toString())

            settingData.localValue?.let {
                it.toFloat()
            } ?: settingData.value?.let {
                it.toFloat()
            } ?: 0f
        } catch (throwable: Throwable) {
            Log.d(LN, "getFloat $key Failed to get Float", throwable)
            default
        }
    }

    fun getInt(key: String, default: Int = 0): Int {
        return try {
            val settingData =
                settingsMap[key] ?: SettingData(key = key, value = default.toString())

            settingData.localValue?.let {
                // A value that is not a whole number, such as "1.5", makes toInt throw, and the
                // catch returns default. When both fields are null, the result is 0 instead.
                it.toInt()
            } ?: settingData.value?.let {
                it.toInt()
            } ?: 0
        } catch (throwable: Throwable) {
            Log.d(LN, "getInt $key Failed to get Int", throwable)
            default
        }
    }

    fun getLong(key: String, default: Long = 0L): Long {
        return try {
            val settingData =
                settingsMap[key] ?: SettingData(key = key, value = default.toString())

            settingData.localValue?.let {
                it.toLong()
            } ?: settingData.value?.let {
                it.toLong()
            } ?: 0L
        } catch (throwable: Throwable) {
            Log.d(LN, "getLong $key Failed to get Long", throwable)
            default
        }
    }

    fun getJsonArray(key: String, default: JsonArray = JsonArray(listOf())): JsonArray {
        return try {
            // Text that fails to parse as JSON, or parses to something other than an array, ends
            // in the catch and returns default.
            Json.parseToJsonElement(getString(key)).jsonArray
        } catch (throwable: Throwable) {
            Log.d(LN, "getJsonArray $key Failed to get JsonArray", throwable)
            default
        }
    }

    fun getStringList(key: String, default: List<String> = listOf()): List<String> {
        return try {
            val jsonArray = Json.parseToJsonElement(getString(key)).jsonArray
            // Every element must be a JSON primitive; one nested object or array makes
            // jsonPrimitive throw, and the whole list falls back to default. For example, ["a",1]
            // gives "a" and "1", with string quotes removed.
            jsonArray.map { it.jsonPrimitive.content }
        } catch (throwable: Throwable) {
            Log.d(LN, "getStringList $key Failed to get StringList", throwable)
            default
        }
    }

    // A flag is enabled when its version is set and does not exceed the application version
    fun isFlagEnabled(key: String, applicationVersion: Long, defaultVersion: Long): Boolean {
        val flagVersion = getLong(key, defaultVersion)
        // With applicationVersion 5, flag version 3 is enabled, while 0, any negative value and 6
        // are not. A stored value that fails to parse makes getLong return defaultVersion.
        return flagVersion in 1..applicationVersion
    }

    /**
     * Reads never yield null: a missing key reads as true, and assigning null removes the key, so
     * the next read is true again.
     */
    var remoteSettingsHasNewChange: Boolean?
        get() = settings.getBooleanOrNull("remote_config_updated_v2") ?: true
        set(value) {
            if (value == null) {
                settings.remove("remote_config_updated_v2")
            } else {
                settings.putBoolean("remote_config_updated_v2", value)
            }
        }

    override fun loadSettings(
        settingsList: List<SettingData>,
        forceReload: Boolean
    ) {
        // Once loaded, repeat calls are ignored unless forceReload is set.
        if (!forceReload && isLoaded) {
            return
        }
        try {
            // An empty list leaves the previous map and isLoaded untouched, so a later non-empty
            // call still loads.
            if (settingsList.isNotEmpty()) {
                // Replaces the whole map; when keys repeat, the last entry in the list wins.
                settingsMap = settingsList.associateBy({ it.key }, { t -> t }) as HashMap<String, SettingData>
                isLoaded = true
                Log.d(LN, "Loaded ${settingsList.size} Settings! ")
            }
        } catch (throwable: Throwable) {
            // Any failure before the assignment leaves the previous map in place, and the error is
            // logged, not rethrown.
            Log.d(LN, "Failed to load Setting!")
        }
    }

    companion object {
        private const val LN = "SettingsClientManager"
    }

}
