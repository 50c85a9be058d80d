/*
 * Reads and writes OrderMetadata as a JSON object with the keys provider and bookingPath. fromJson
 * uses the same bit-mask scheme as OrderItemJsonAdapter, where each key seen clears its bit.
 * Unless both keys were seen, the defaults constructor is found by reflection once and cached in
 * constructorRef. toJson always writes both keys, in that order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderMetadata>() {

    /**
     * Indexes 0 and 1 here are also bits 0 and 1 of mask0 and the first and second constructor
     * parameters, so all three orders must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "bookingPath")

    private val nullableProviderAdapter: JsonAdapter<Provider?> =
        moshi.adapter(Provider::class.java, kotlin.collections.emptySet(), "provider")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "bookingPath")

    @Volatile
    private var constructorRef: Constructor<OrderMetadata>? = null

    override fun fromJson(reader: JsonReader): OrderMetadata {
        var provider: Provider? = null
        var bookingPath: String? = null
        var mask0 = -1 // All bits set

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    provider = nullableProviderAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv() // Clear bit 0
                }

                1 -> {
                    bookingPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv() // Clear bit 1
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared. If only provider is read, mask0 is -2, and the set
        // bit 1 tells the constructor to use bookingPath's default.
        if (mask0 == -4) { // Both values were present
            return OrderMetadata(
                provider = provider,
                bookingPath = bookingPath
            )
        }

        // Some values are missing: use the synthetic constructor that fills in defaults, looked up once
        val constructor = constructorRef ?: OrderMetadata::class.java.getDeclaredConstructor(
            Provider::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The mask tells the constructor which parameters take their default value
        return constructor.newInstance(provider, bookingPath, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: OrderMetadata?) {
        // Null input is rejected; callers that need JSON null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("provider")
        nullableProviderAdapter.toJson(writer, value.provider)

        writer.name("bookingPath")
        nullableStringAdapter.toJson(writer, value.bookingPath)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderMetadata" + ")"
    }
}
