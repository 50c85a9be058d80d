/*
 * Reads and writes FoodRequest as a JSON object with five keys, using a present-key bit mask. When
 * all five keys were read, the primary constructor is called; otherwise a cached reflective
 * constructor receives the mask so that absent fields take their defaults.
 */
package com.lannotix.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FoodRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FoodRequest>() {
    /**
     * Index order here fixes the when branch, the mask bit and the constructor parameter position
     * for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lat", "long", "has_product", "uuids", "email"
    )

    /**
     * Shared by lat and long; the "lat" argument does not limit it to that key.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "lat")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "has_product")

    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "uuids"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Capacity 33 matches the length of "GeneratedJsonAdapter(FoodRequest)" exactly.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("FoodRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FoodRequest {
        var lat: Float? = null
        var long: Float? = null
        var hasProduct: Int? = null
        var uuids: List<String>? = null
        var email: String? = null
        // Each key read clears bit (1 shl index), so with all five keys present the mask is -32
        // (bits 0 to 4 clear); if only email is missing, bit 4 (16) stays set, the mask is -16 and
        // the reflective branch runs.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { lat = floatAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { long = floatAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { hasProduct = integerAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { uuids = stringListAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
                4 -> { email = stringAdapter.fromJson(reader); mask0 = mask0 and 16.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return if (mask0 == -32) {
            FoodRequest(lat, long, hasProduct, uuids, email)
        } else {
            // The lookup runs only on a call that finds the cache empty; constructorRef, declared
            // at the end of the class, holds the result for later calls.
            val localConstructor: Constructor<FoodRequest> = constructorRef ?: run {
                val constructor = FoodRequest::class.java.getDeclaredConstructor(
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
                constructor
            }
            // Every FoodRequest default is null, so this yields the same field values as the
            // direct call would, but the constructor still needs the mask and a null marker.
            localConstructor.newInstance(
                lat, long, hasProduct, uuids, email, mask0, null
            )
        }
    }

    /**
     * A null FoodRequest throws NullPointerException without writing anything.
     */
    override fun toJson(writer: JsonWriter, value: FoodRequest?) {
        value?.let {
            writer.beginObject()
            writer.name("lat")
            floatAdapter.toJson(writer, value.lat)
            writer.name("long")
            floatAdapter.toJson(writer, value.long)
            writer.name("has_product")
            integerAdapter.toJson(writer, value.has_product)
            writer.name("uuids")
            stringListAdapter.toJson(writer, value.uuids)
            writer.name("email")
            stringAdapter.toJson(writer, value.email)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    @Volatile
    private var constructorRef: Constructor<FoodRequest>? = null
}
