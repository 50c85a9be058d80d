/*
 * Converts Customer360CheckoutRequest to and from JSON using one optional list field. A mask
 * records whether its key was seen. When it was not, the default-argument constructor is found by
 * reflection and cached. The list element type is built at runtime through Moshi's
 * parameterized-type support, so each element goes through Moshi's String handling.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Customer360CheckoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<Customer360CheckoutRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("recommendationRef")

    /**
     * The runtime List<String> type lets Moshi supply a collection adapter; "recommendationRef" is
     * the field name used in its error messages.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "recommendationRef"
        )

    @Volatile
    private var constructorRef: Constructor<Customer360CheckoutRequest>? = null

    override fun fromJson(reader: JsonReader): Customer360CheckoutRequest {
        var recommendationRef: List<String>? = null
        // With bit 0 still set, recommendationRef falls back to its declared default of null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null or an empty array is kept as given; if the key repeats, the last
                    // value wins.
                    recommendationRef = listOfStringAdapter.fromJson(reader)
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"recommendationRef":["a","b"]} the mask is -2, so the constructor runs directly
        // with that two-item list.
        return if (mask == -2) {
            Customer360CheckoutRequest(recommendationRef = recommendationRef)
        } else {
            // Defaults constructor: (fields..., bitmask, marker)
            val localConstructorRef = constructorRef
                ?: Customer360CheckoutRequest::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Without the key, the synthetic constructor takes the parameters (List, int mask,
            // marker) and applies the default, so the null passed here is ignored.
            localConstructorRef.newInstance(recommendationRef, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Customer360CheckoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recommendationRef")
        // The name is emitted before delegating even when the list is null; how a null is rendered
        // is left to the list adapter and writer.
        listOfStringAdapter.toJson(writer, value.recommendationRef)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(Customer360CheckoutRequest)".length + 32)
        sb.append("GeneratedJsonAdapter(").append("Customer360CheckoutRequest").append(')')
        return sb.toString()
    }
}
