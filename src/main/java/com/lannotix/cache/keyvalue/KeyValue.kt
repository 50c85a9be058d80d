/*
 * Pairs a string key with a Value that wraps arbitrary data, a numeric type code and an optional
 * string form. The get helpers return the data cast to the requested type, or null when it is
 * absent or of another type.
 */
package com.lannotix.cache.keyvalue

import androidx.annotation.Keep
import com.lannotix.core.model.CacheSettings
import com.lannotix.core.model.CountryModel
import com.lannotix.core.model.StationModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class KeyValue(
    var key: String = "",
    var value: Value? = null
) {

    @JsonClass(generateAdapter = true)
    @Keep
    data class Value(
        var data: Any? = null,
        var type: Int? = null,
        var value: String? = null,
    ) {

        init {
            // Derive the type from the data only when none was given.
            if (type == null) {
                // String and the three cache models map to 0, 2, 3 and 4; any other data leaves
                // type null.
                type = when (data) {
                    is String -> 0
                    is CacheSettings -> 2
                    is CountryModel.Cache -> 3
                    is StationModel.Cache -> 4
                    else -> null
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        inline fun <reified T> get(): T? {
            return if (data is T) data as T else null
        }
    }

    constructor(key: String, data: Any?) : this(key, Value(data))

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> get(): T? {
        return value?.let { if (it.data is T) it.data as T else null }
    }
}
