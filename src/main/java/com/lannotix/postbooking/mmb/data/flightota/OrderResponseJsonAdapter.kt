/*
 * Converts OrderResponse to and from a JSON object with the keys page, limit, total and data.
 * While reading, a bit mask records which of those keys appeared. If all four appear, the primary
 * constructor is called directly; otherwise a cached reflective constructor takes the mask, so
 * absent properties get their declared defaults. Writing always emits all four names in the same
 * fixed order. The Moshi instance passed in must be able to supply the Int and OrderBooking list
 * adapters when this adapter is built.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [OrderResponse].
 */
class OrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderResponse>() {

    /**
     * Holds the default-arguments constructor, which is looked up on the first read that has a
     * missing key. It is volatile so other threads see the stored reference; if two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<OrderResponse>? = null

    /**
     * The order of these keys fixes the indices 0 to 3 that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of("page", "limit", "total", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "page")

    private val nullableListOfOrderBookingAdapter: JsonAdapter<List<OrderBooking>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderBooking::class.java), emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): OrderResponse {
        var page: Int? = null
        var limit: Int? = null
        var total: Int? = null
        var data: List<OrderBooking>? = null
        // All bits start set, and bits 0 to 3 are cleared as page, limit, total and data are read.
        // For example, a body with only page and data ends at -1 and ~1 and ~8 = -10.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value. A repeated known
                    // key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null replaces the declared
                    // default rather than falling back to it.
                    mask = mask and 1.inv()
                }

                1 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    data = nullableListOfOrderBookingAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are all cleared, so every key was present.
        if (mask == -16) {
            return OrderResponse(
                page = page,
                limit = limit,
                total = total,
                data = data
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = OrderResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Under Kotlin's default-argument convention, each set bit in mask makes the matching
            // parameter take its default. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                page,
                limit,
                total,
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)

        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)

        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)

        writer.name("data")
        nullableListOfOrderBookingAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderResponse)"
}
