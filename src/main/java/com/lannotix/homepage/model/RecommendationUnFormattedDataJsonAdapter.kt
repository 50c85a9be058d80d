/*
 * Converts between JSON objects and RecommendationUnFormattedData using Moshi. fromJson matches
 * each key against a fixed name list and reads its value with a shared Long or Double adapter. It
 * records in a bitmask which of the six fields appeared. The mask then picks either the direct
 * constructor or the Kotlin default-argument constructor, which is found by reflection once and
 * cached. toJson writes all six keys in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendationUnFormattedDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendationUnFormattedData>() {

    /**
     * selectName returns a name's position in this list, which fixes the branch numbers in
     * fromJson, or -1 for a key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "endEpocTime", "originalPoints", "originalPrice", "points", "price", "startEpocTime"
    )

    /**
     * This one adapter serves all four Long fields, even though it is requested under the first
     * field's name; doubleAdapter likewise serves both Double fields.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "endEpocTime"
    )

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "originalPrice"
    )

    @Volatile
    private var constructor: Constructor<RecommendationUnFormattedData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RecommendationUnFormattedData)"

    override fun fromJson(reader: JsonReader): RecommendationUnFormattedData {
        var endEpocTime: Long? = null
        var originalPoints: Long? = null
        var originalPrice: Double? = null
        var points: Long? = null
        var price: Double? = null
        var startEpocTime: Long? = null
        // Starts with every bit set, and reading field n clears bit n, so a bit still set means
        // that key was absent. A repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    endEpocTime = longAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    originalPoints = longAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    originalPrice = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    points = longAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    price = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    startEpocTime = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is ~0x3F, so all six low bits are clear: every key was present and no default
        // is needed.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            return RecommendationUnFormattedData(
                endEpocTime, originalPoints, originalPrice,
                points, price, startEpocTime
            )
        } else {
            // Example: with only points and price present, mask0 = -1 & ~8 & ~0x10 = 0xFFFFFFE7.
            // Bits 0, 1, 2 and 5 stay set, so the default-argument constructor uses defaults for
            // those four parameters. The lookup happens on first need, and two threads may each
            // store an equivalent Constructor.
            val localConstructor: Constructor<RecommendationUnFormattedData>? = this.constructor
            val constructor = localConstructor ?: RecommendationUnFormattedData::class.java
                .getDeclaredConstructor(
                    Long::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType,
                    Long::class.javaObjectType, Double::class.javaObjectType, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructor = it }
            // The trailing null fills the marker parameter of the default-argument constructor.
            return constructor.newInstance(
                endEpocTime, originalPoints, originalPrice, points,
                price, startEpocTime, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationUnFormattedData?) {
        // Null is rejected here, so callers wanting null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endEpocTime")
        longAdapter.toJson(writer, value_?.endEpocTime)
        writer.name("originalPoints")
        longAdapter.toJson(writer, value_?.originalPoints)
        writer.name("originalPrice")
        doubleAdapter.toJson(writer, value_?.originalPrice)
        writer.name("points")
        longAdapter.toJson(writer, value_?.points)
        writer.name("price")
        doubleAdapter.toJson(writer, value_?.price)
        writer.name("startEpocTime")
        longAdapter.toJson(writer, value_?.startEpocTime)
        writer.endObject()
    }

}
