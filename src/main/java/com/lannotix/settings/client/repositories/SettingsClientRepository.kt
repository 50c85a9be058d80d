/*
 * Downloads settings from a remote service and stores them through the Dao, then keeps the
 * SettingsManager's in-memory map in step with the stored rows. The constructor flag chooses the
 * v2 or the legacy API. A fetch picks the API and calls it. On success it records the etag (v2
 * only) and the version, and saveSettings replaces every stored row. Local overrides go through
 * updateSettingsLocalValue, which reloads the manager from the Dao after each write.
 */
package com.lannotix.settings.client.repositories

import com.lannotix.settings.client.SettingsClientManagerHelper
import com.lannotix.settings.client.cache.Dao
import com.lannotix.settings.client.cache.SettingsManager
import com.lannotix.settings.client.remote.SettingsApiService
import com.lannotix.settings.client.remote.SettingsApiServiceV2
import com.lannotix.settings.models.SettingData
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.etag
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Log
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private const val tag = "SettingsClientManager"

internal class SettingsClientRepository(
    private val apiService: SettingsApiService,
    private val apiServiceV2: SettingsApiServiceV2,
    private val v2Enabled: Boolean,
    private val dao: Dao,
    private val settingsManager: SettingsManager,
    private val helper: SettingsClientManagerHelper,
) {


    /**
     * The input must be a JSON object. All local values are cleared first, so keys missing from
     * the input lose their override. Each value keeps its JSON text, so {"a":"x","b":5} stores
     * "\"x\"" (with quotes) for a and "5" for b. Every key costs one Dao update plus a full
     * reload.
     */
    suspend fun applySettings(settings: String) {
        Log.d(tag, "Apply Settings $settings")
        removeAllSettingsLocalValue()
        val settingsObject = Json.parseToJsonElement(settings).jsonObject

        for (key in settingsObject.keys) {
            val value = settingsObject[key].toString()
            updateSettingsLocalValue(key, value)
        }
    }

    suspend fun fetchSettings(
        country: String? = null,
        language: String? = null
    ): List<SettingData> {
        val res: HttpResponse = if (v2Enabled) {
            // A logged-in user sends the id token, otherwise the client API key is sent; a null
            // token becomes an empty string.
            val token = if (helper.isLoggedIn()) helper.getIdToken() else helper.getClientAPIKey()
            apiServiceV2.fetchSettings(token.orEmpty(), settingsManager.etag, country, language)
        } else
            apiService.fetchSettings()

        if (Http.successful(res)) {

            if (v2Enabled)
                settingsManager.apply { etag = res.etag() }

            val data = res.call.body<JsonObject>()
                .let {
                    settingsManager.apply {
                        // A response with no "version" field sets the version to null.
                        setVersion(it["version"]?.jsonPrimitive?.content)
                    }
                    saveSettings(it)
                }
            settingsManager.remoteSettingsHasNewChange = false
            return data

        } else {
            // A 304 response still ends in an exception, but the change flag is cleared first,
            // because the stored settings are current.
            if (Http.hasStatus(res, HttpStatusCode.NotModified)) {
                settingsManager.remoteSettingsHasNewChange = false
                throw Http.asClientException(res, "settings have not changed")
            } else {
                throw Http.asClientException(res, "getSettings failed")
            }
        }

    }

    suspend fun getLocalSettingsCountFlow(): CommonFlow<Int> {
        Log.d(tag, "Get Local Settings Count")
        return dao.getLocalSettingsCountFlow()
    }

    suspend fun getSettings(
        searchText: String? = null,
    ): List<SettingData> {
        Log.d(tag, "Get Settings searchText:$searchText")
        return if (searchText.isNullOrEmpty())
            dao.getSettings()
        else
            dao.getFilteredSettings(searchText = searchText)
    }

    suspend fun getSettingsCount(): Int {
        val response = dao.getSettingsCount()
        Log.d(tag, "Get Settings Count $response")
        return dao.getSettingsCount()
    }

    suspend fun getSettingsFlow(
        searchText: String? = null,
    ): CommonFlow<List<SettingData>> {
        Log.d(tag, "Get Settings Flow searchText:$searchText")
        return if (searchText.isNullOrEmpty())
            dao.getSettingsFlow()
        else
            return dao.getSettingsFlow(searchText = searchText)
    }

    /**
     * Once the manager is loaded, this returns the map size without reading the Dao again.
     */
    suspend fun loadSettings(): Int = settingsManager.run {
        if (isLoaded)
            settingsMap.size
        else {
            loadSettings(dao.getSettings())
            settingsMap.size
        }
    }

    suspend fun removeAllSettingsLocalValue() {
        Log.d(tag, "Remove all Settings Local Value")
        dao.removeAllSettingsLocalValue()
        // The manager is reloaded with the forced flag so its map no longer holds the cleared
        // local values.
        settingsManager.loadSettings(dao.getSettings(), true)
    }

    suspend fun saveSettings(settingsObject: JsonObject): List<SettingData> {
        return if (v2Enabled)
            saveSettingsV2(settingsObject)
        else {
            // The legacy path requires a "settings" object. Primitive values are stored by their
            // raw content, while nested objects or arrays are stored as JSON text.
            val settings = arrayListOf<SettingData>()
            Log.d(tag, "Save Settings $settingsObject")

            (settingsObject["settings"] as Map<*, *>).forEach { (key, value) ->
                settings.add(
                    element = SettingData(
                        key.toString(),
                        (value as? JsonPrimitive)?.content ?: value.toString()
                    )
                )
            }
            // Every existing row is replaced, so settings absent from the response are dropped.
            dao.clearThenInsertSettings(settings)
            settings
        }

    }

    suspend fun saveSettingsV2(settingsObject: JsonObject): List<SettingData> {
        Log.d(tag, "Save Settings v2 $settingsObject")
        val settings: List<SettingData> = settingsObject["settings"]?.jsonObject
            ?.map { SettingData(it.key, it.value.jsonPrimitive.content) }
            ?: emptyList()
        dao.clearThenInsertSettings(settings)
        return settings
    }

    suspend fun updateSettingsLocalValue(key: String, localValue: String?) {
        Log.d(tag, "Update Settings local value")
        dao.updateSettingsLocalValue(key, localValue)
        // The map is rebuilt from the Dao after every single update, so a write is visible to the
        // manager as soon as this call returns.
        settingsManager.loadSettings(dao.getSettings(), true)
    }

}
