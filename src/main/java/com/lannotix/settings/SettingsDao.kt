package com.lannotix.settings

import androidx.lifecycle.LiveData
import com.lannotix.settings.model.Setting

/**
 * DAO interface for accessing settings in the database.
 */
interface SettingsDao {
    /** Every stored setting, updated whenever the table changes. */
    val liveData: LiveData<List<Setting>>

    /** How many settings carry a local value. */
    val localSettingCount: LiveData<Int>

    suspend fun getData(): List<Setting>

    suspend fun getSettingCount(): Int

    /** The settings whose key contains the given text. */
    suspend fun getFilteredList(key: String?): List<Setting>

    /** Empties the table and writes the given list, in one transaction. */
    suspend fun clearThenInsert(list: List<Setting>)

    suspend fun updateLocalValue(key: String?, localValue: String?)

    suspend fun removeAllLocalValue()
}
