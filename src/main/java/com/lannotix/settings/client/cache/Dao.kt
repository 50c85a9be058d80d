/*
 * Wraps the generated settings queries in suspend calls. Each call runs through
 * SharedDatabase.queries and returns SettingData lists, counts or flows. Most reads rebuild each
 * setting from its key, value and localValue columns. clearThenInsertSettings reads the current
 * local settings first and copies their localValue onto incoming settings with the same key. It
 * then replaces the whole table in one transaction, so local values survive a full reload for keys
 * that are still present.
 */
package com.lannotix.settings.client.cache

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.db.SqlDriver
import com.lannotix.settings.models.SettingData
import com.lannotix.settings.models.fromJson
import com.lannotix.settings.models.toJson
import zenledex.SettingsT
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.DispatchersProvider
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.asCommonFlow
import kotlinx.coroutines.flow.map

internal class Dao(private val database: SharedDatabase) {

    companion object {
        /**
         * Stores a SettingData as JSON text. An empty column decodes to a default SettingData
         * rather than being parsed.
         */
        val settingsAdapter = object : ColumnAdapter<SettingData, String> {
            override fun decode(databaseValue: String) =
                if (databaseValue.isEmpty()) SettingData() else SettingData.fromJson(databaseValue)

            override fun encode(value: SettingData) = value.toJson()
        }

        /**
         * Registers the adapter for the SettingsT column so that the column is written and read
         * back as JSON.
         */
        fun getDatabase(databaseDriver: SqlDriver): SettingsClientDatabase {
            return SettingsClientDatabase(
                databaseDriver, SettingsT.Adapter(settingsAdapter = settingsAdapter)
            )
        }
    }

    internal suspend fun getSettings(): List<SettingData> {
        return database.queries { transaction ->
            Log.logDebug(this, "Get Settings")
            transaction.getSettings(::mapSettingsResponse).awaitAsList().map { it }
        }
    }

    /**
     * The queries block only builds the flow. Rows are read when the flow is collected, and the
     * full list is emitted again each time the table changes.
     */
    suspend fun getSettingsFlow(): CommonFlow<List<SettingData>> {
        return database.queries { transaction ->
            transaction.getSettings(::mapSettingsResponse).asFlow().mapToList(DispatchersProvider.default)
        }.asCommonFlow()
    }

    /**
     * Same as the unfiltered flow, but how searchText matches rows is decided by the SQL of
     * getFilteredSettingsList.
     */
    suspend fun getSettingsFlow(searchText: String): CommonFlow<List<SettingData>> {
        return database.queries { transaction ->
            transaction.getFilteredSettingsList(
                searchText = searchText,
                mapper = ::mapSettingsResponse
            ).asFlow().mapToList(DispatchersProvider.default)

        }.asCommonFlow()
    }

    internal suspend fun clearThenInsertSettings(newList: List<SettingData>) {
        Log.logDebug(this, "Clear Then Insert Settings")
        // This read must happen before clearSettings, because clearing drops every stored
        // localValue.
        val currentList = getLocalSettings()

        currentList.forEach { setting ->
            newList.find { it.key == setting.key }?.let {
                // Changes the caller's SettingData objects in place. For example, if the current
                // table holds key a with localValue 1 and newList holds a and b, then a takes 1
                // and b keeps its own value. A local value whose key is missing from newList is
                // lost.
                it.localValue = setting.localValue
            }
        }

        database.queries { transaction ->
            transaction.transaction {
                transaction.clearSettings()
                newList.asSequence().forEachIndexed { _, settingsT ->
                    transaction.insertSettings(
                        key = settingsT.key,
                        value_ = settingsT.value,
                        localValue = settingsT.localValue
                    )
                }
            }
        }
    }

    internal suspend fun getFilteredSettings(searchText: String): List<SettingData> {
        Log.logDebug(this, "Get Filtered Settings")
        return database.queries { transaction ->
            transaction.getFilteredSettingsList(searchText = searchText)
                .awaitAsList()
                .map {
                    // Builds the setting from the generated row type instead of
                    // mapSettingsResponse, using the same three columns.
                    SettingData(
                        key = it.key,
                        value = it.value_,
                        localValue = it.localValue
                    )
                }
        }
    }

    internal suspend fun getLocalSettings(): List<SettingData> {
        Log.logDebug(this, "getLocalSettings")
        return database.queries { transaction ->
            transaction.getLocalSettings(::mapSettingsResponse)
                .awaitAsList()
                .map { it }
        }
    }

    internal suspend fun getLocalSettingsCountFlow(): CommonFlow<Int> {
        Log.logDebug(this, "getLocalSettingsCount")
        return database.queries { transaction ->
            transaction.getLocalSettingsCount()
                .asFlow()
                .map {
                    // Runs again on every change to the queried table and emits 0 when the
                    // query returns no row.
                    it.awaitAsOneOrNull()?.toInt() ?: 0
                }
        }.asCommonFlow()
    }

    internal suspend fun getSettingsCount(): Int {
        Log.logDebug(this, "getSettingsCount")
        // The count comes back as a Long and is narrowed to Int. awaitAsOne throws if the query
        // returns no row.
        return database.queries { transaction ->
            transaction.getSettingsCount().awaitAsOne()
        }.toInt()
    }

    internal suspend fun removeAllSettingsLocalValue() {
        Log.logDebug(this, "Remove All Settings Local Value")
        database.queries { transaction ->
            transaction.removeAllSettingsLocalValue()
        }
    }

    internal suspend fun updateSettingsLocalValue(key: String, localValue: String?) {
        Log.logDebug(this, "updateSettingsLocalValue")
        database.queries { transaction ->
            transaction.updateSettingsLocalValue(key = key, localValue = localValue)
        }
    }

    // Builds a setting from the row columns; the stored SettingData column is not used.
    private fun mapSettingsResponse(
        key: String,
        value: String?,
        localValue: String?,
        settingData: SettingData?
    ): SettingData {
        return SettingData(key, value, localValue)
    }
}
