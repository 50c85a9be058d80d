/*
 * Keeps models in a StateFlow map keyed by getId and mirrors that map as a JSON string under
 * keyName in Settings. The map is decoded from the stored string on first use, or starts empty
 * when nothing is stored. set() replaces the whole map under the mutex, then emits and saves it.
 */
package com.lannotix.sso.client.cache

import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class SimpleModelDatabase<T>(
    internal val settings: Settings,
    private val keyName: String,
    modelSerializer: KSerializer<T>,
    private val getId: (T) -> String
) {

    private val mutex = Mutex()

    /**
     * Serializes the whole store as one JSON object of id to model.
     */
    internal val mapSerializer = MapSerializer(String.serializer(), modelSerializer)

    private val flow: MutableStateFlow<Map<String, T>> by lazy {
        MutableStateFlow(
            settings.getStringOrNull(keyName)
                ?.let { Http.ktorConfigJson.decodeFromString(mapSerializer, it) }
                ?: mutableMapOf()
        )
    }

    /**
     * Returns the shared flow itself, so collectors see each later emit from set().
     */
    suspend fun getFlow() = mutex.withLock {
        flow
    }

    /**
     * Items are stored by id, so a later item with an id seen earlier wins; for ids "1","1","2"
     * the map ends with two entries.
     */
    private suspend fun addAndSave(it: List<T>, current: MutableMap<String, T>) {
        it.forEach { item ->
            current[getId(item)] = item
        }

        flow.emit(
            current
        )

        settings.putString(
            keyName,
            Http.ktorConfigJson.encodeToString(mapSerializer, flow.value)
        )
    }

    /**
     * Starts from an empty map, so earlier entries are replaced rather than merged.
     */
    suspend fun set(it: List<T>) = mutex.withLock {
        addAndSave(it, mutableMapOf())
    }

    // set() takes the mutex itself; holding it here as well would never return
    suspend fun clear() {
        set(listOf())
    }

}
