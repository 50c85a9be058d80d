package com.lannotix.settings

import android.content.Context
import androidx.lifecycle.LiveData
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.helper.settings.model.SettingsRequest
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.settings.model.Setting
import com.lannotix.settings.model.SettingsResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Locale

/**
 * Reads settings from the API service or from a bundled asset, and keeps them in the DAO. The
 * injected preference helper is resolved lazily through Koin, so Koin must be started before
 * getSettings runs.
 */
class SettingsRepository(
    private val apiService: SettingsApiService,
    val dao: SettingsDao
) : KoinComponent {

    companion object {
        private const val LOCAL_SETTINGS_FILENAME = "get_settings.json"
    }

    private val preferenceHelper: IPreferenceHelper by inject()

    suspend fun save(settingsResponse: SettingsResponse) {
        try {
            // A null settings list leaves the stored rows as they are. Otherwise each entry
            // becomes one Setting whose value is its toString form, so a number 5 is stored as
            // "5". clearThenInsert then replaces the whole stored list, and any failure is logged
            // rather than thrown.
            settingsResponse.settings?.let { settings ->
                val list = settings.flatMap {
                    listOf(
                        Setting(
                            key = it.key,
                            value = it.value.toString()
                        )
                    )
                }

                dao.clearThenInsert(list)
            }
        } catch (error: Exception) {
            CrashlyticsHolder.logException(error)
            Timber.e(" ${error.message}")
        }
    }

    suspend fun getFilteredList(key: String?): List<Setting> =
        dao.getFilteredList(key)

    suspend fun saveLocalValue(key: String?, localValue: String?) {
        dao.updateLocalValue(key, localValue)
    }

    suspend fun removeAllLocalValue() {
        dao.removeAllLocalValue()
    }

    /**
     * Without a geo country code the request stays null and null is what gets passed to the API.
     */
    suspend fun getSettings(): SettingsResponse {
        val goe = CoreConstantHelper.getGeoCountryCode(preferenceHelper)
        var request: SettingsRequest? = null
        if (goe != null)
            request = SettingsRequest(
                version = CoreManager.applicationVersion.toInt(),
                language = preferenceHelper.language?.let { it } ?: "en-gb",
                country = goe.lowercase(Locale.US),
                platform = "android"
            )

        return apiService.getSettings(request)

    }

    /**
     * Reads the whole asset in one pass, using available() as the size, and decodes it with the
     * custom setting adapter. A missing file, bad JSON or a null parse result all yield an empty
     * SettingsResponse.
     */
    suspend fun getAsset(context: Context): SettingsResponse = withContext(Dispatchers.IO) {
        try {
            val input = context.assets.open(LOCAL_SETTINGS_FILENAME)
            val size: Int = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()

            val adapter = Moshi.Builder()
                .add(SettingJsonAdapter())
                .build()
                .adapter(SettingsResponse::class.java)

            val data = String(buffer, Charsets.UTF_8)
            adapter.fromJson(data) ?: SettingsResponse()
        } catch (e: Exception) {
            SettingsResponse()
        }
    }

    suspend fun saveFromAssetsIfNeeded(context: Context) {
        val settingCount = dao.getSettingCount()
        // Seeds the table from the asset only while it holds no settings, so server data already
        // saved is never overwritten.
        if (settingCount != 0) {
            return
        }

        save(getAsset(context))
    }

    /**
     * Local values are cleared before parsing, so invalid JSON throws with them already removed.
     * Every value is stored as text: true becomes "true" and a nested object becomes its JSON
     * string.
     */
    suspend fun applySettings(settings: String) {
        // Clear all previous local values first
        removeAllLocalValue()

        val jSettings = JSONObject(settings)
        val iterator = jSettings.keys()

        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jSettings.get(key)
            // Convert all settings to a String inside Json String
            saveLocalValue(key, value.toString())
        }
    }

    /**
     * Cached settings and the local setting count
     */

    val settingsLiveData: LiveData<List<Setting>> = dao.liveData

    val getLocalCount: LiveData<Int> = dao.localSettingCount

}
