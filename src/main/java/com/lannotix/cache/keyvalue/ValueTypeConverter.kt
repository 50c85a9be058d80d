/*
 * Turns a KeyValue.Value into one JSON string and back, so it can be stored in a single column.
 * Writing first fills the value field with the data serialized by the model adapter that matches
 * the type code, then serializes the whole Value. Reading parses the Value and rebuilds data from
 * that string, since the generic data field alone does not restore model classes.
 */
package com.lannotix.cache.keyvalue

import com.lannotix.core.model.CacheSettings
import com.lannotix.core.model.CountryModel
import com.lannotix.core.model.StationModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Serializing the [KeyValue.Value.data] to have in one column.
 *
 * @see KeyValue.Value
 */
class ValueTypeConverter {

    val moshi = Moshi.Builder().apply {
        add(KotlinJsonAdapterFactory())
    }.build()

    private val valueAdapter = moshi.adapter(KeyValue.Value::class.java)

    /**
     * Make sure the value has the correct type.
     */
    fun fromString(json: String?) =
        json?.let { valueAdapter.fromJson(it) }?.apply {
            // When value is null, data keeps whatever the generic parse produced; an unrecognized
            // type code sets data to null.
            value?.let {
                data = when (type) {
                    0 -> it
                    2 -> moshi.adapter(CacheSettings::class.java)
                        .fromJson(it)

                    3 -> moshi.adapter(CountryModel.Cache::class.java)
                        .fromJson(it)

                    4 -> moshi.adapter(StationModel.Cache::class.java)
                        .fromJson(it)

                    else -> null
                }
            }
        }

    /**
     * Convert to string value, so for it to be saved in one of the columns.
     */
    fun toString(kv: KeyValue.Value?): String? {
        // Changes the caller's Value by overwriting its value field before serializing it.
        kv?.value = when (kv?.type) {
            0 ->
                kv?.data as? String

            2 ->
                moshi.adapter(CacheSettings::class.java)
                    .toJson(kv?.data as? CacheSettings)

            3 ->
                moshi.adapter(CountryModel.Cache::class.java)
                    .toJson(kv?.data as? CountryModel.Cache)

            4 ->
                moshi.adapter(StationModel.Cache::class.java)
                    .toJson(kv?.data as? StationModel.Cache)

            else -> null
        }

        return valueAdapter.toJson(kv)
    }
}
