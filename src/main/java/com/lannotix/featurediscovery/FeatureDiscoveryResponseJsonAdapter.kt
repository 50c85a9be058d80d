package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JSON adapter for [FeatureDiscoveryResponse] JSON serialization/deserialization using Moshi.
 *
 * This adapter handles conversion between JSON and the [FeatureDiscoveryResponse] data class.
 * It primarily maps the single "data" field in the JSON to the [Data] object within
 * the [FeatureDiscoveryResponse].
 *
 * JSON Field Mapping (Kotlin -> JSON):
 * - data -> "data"
 *
 * Features:
 * - Null-safe handling of the "data" field.
 * - Proper type conversion for the nested [Data] object.
 *
 * Usage:
 * ```
 * val moshi = Moshi.Builder().build()
 * val adapter = FeatureDiscoveryResponseJsonAdapter(moshi)
 *
 * // Deserialize
 * val featureDiscoveryResponse = adapter.fromJson(jsonReader)
 *
 * // Serialize
 * adapter.toJson(jsonWriter, featureDiscoveryResponseObject)
 * ```
 */
class FeatureDiscoveryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureDiscoveryResponse>() {

    /**
     * Index 0 here is the only branch in fromJson, so a new key needs a new branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): FeatureDiscoveryResponse {
        var data: Data? = null

        // Bit 0 stays set while "data" is absent, telling the defaults constructor to use data's
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    // An explicit null for "data" still clears the bit, so null is passed rather
                    // than the default.
                    mask = mask and 0x00000001.inv()
                }
                -1 -> {
                    // Other keys and their values are skipped so extra fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 0 cleared is -2.
        return if (mask == -2) { // All fields that are part of the response are present
            FeatureDiscoveryResponse(
                data = data
            )
        } else {
            // Use the synthetic defaults constructor so missing fields get their default values
            val localConstructor = this.constructorRef ?: FeatureDiscoveryResponse::class.java.getDeclaredConstructor(
                Data::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also {
                // Not locked, so concurrent first calls may each do the lookup, with the same
                // result.
                this.constructorRef = it
            }

            localConstructor.newInstance(
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeatureDiscoveryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeatureDiscoveryResponse)"
    }

    @Volatile
    private var constructorRef: Constructor<FeatureDiscoveryResponse>? = null
}
