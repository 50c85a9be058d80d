/*
 * Lets Room store a string-to-string map in one text column by turning it into JSON and back
 * through a Moshi map adapter; null stays null in both directions.
 */
package com.lannotix.account.currency

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.IOException

class CurrencyTypeConverter {
    private val mapAdapter: JsonAdapter<Map<String, String>> =
        RemoteServiceFactory.moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            )
        )

    @TypeConverter
    fun fromMap(map: Map<String, String>?): String? {
        return if (map != null) mapAdapter.toJson(map) else null
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromString(value: String?): Map<String, String>? {
        // Malformed JSON text makes the adapter throw rather than return null.
        return if (value != null) mapAdapter.fromJson(value) else null
    }
}
