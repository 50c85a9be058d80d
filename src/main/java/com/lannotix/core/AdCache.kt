/*
 * Holds one shared map of cached values in a state flow that collectors observe; clearCache resets
 * it to an empty map.
 */
package com.lannotix.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * For state management between composables
 */

class AdCache {
    val cacheFlow = MutableStateFlow<Map<String, Any>>(emptyMap())

    init {
        cacheFlow.asStateFlow()
    }

    fun clearCache() {
        cacheFlow.value = emptyMap()
    }
}
