/*
 * Parses filter JSON, saves it as filterSettings, logs the raw JSON, then emits the parsed Filters
 * on filtersFlow.
 */
package com.lannotix.avalon.client.repositories

import com.lannotix.avalon.models.Filters
import com.lannotix.avalon.models.fromJson
import io.quateza.kmp.core.Log
import kotlinx.coroutines.CoroutineScope

internal class SaveOrderFiltersBlock(private val json: String, private val repository: AvalonClientRepository) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filters = Filters.fromJson(json)
        repository.settingsManager.filterSettings = filters
        Log.d("AvalonClientManager", "Saved OrderFilters $json")
        // The emit comes after the save, so a collector reading settingsManager already finds the
        // new filters.
        repository.filtersFlow.emit(filters)
    }
}
