/*
 * Reads and writes Customer360AcceptRequest as a JSON object with the keys clientRef and
 * recommendationRef. Each value goes through a nested adapter built once from the supplied Moshi.
 * fromJson walks the object and records in a bit mask which keys it saw. It then uses the plain
 * constructor when both keys appeared, and otherwise a cached reflective constructor that fills in
 * defaults. toJson writes both keys every time.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class Customer360AcceptRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<Customer360AcceptRequest>() {

    private val options: Options = Options.of("clientRef", "recommendationRef")

    private val clientRefAdapter: JsonAdapter<ClientRef?> =
        moshi.adapter(ClientRef::class.java, emptySet(), "clientRef")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "recommendationRef"
        )

    override fun toString() = "GeneratedJsonAdapter(" + "Customer360AcceptRequest" + ")"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Customer360AcceptRequest {
        var clientRef: ClientRef? = null
        var recommendationRef: List<String>? = null
        // Each set bit marks a parameter not yet seen: starting at -1 every bit is set, bit 0
        // stands for clientRef and bit 1 for recommendationRef.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientRef = clientRefAdapter.fromJson(/* reader = */ reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    recommendationRef = listOfStringAdapter.fromJson(/* reader = */ reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys read, -1 loses bits 0 and 1 and becomes 0xFFFFFFFC; with only
        // clientRef it stays 0xFFFFFFFE and takes the other branch.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters present - use direct constructor call
            return Customer360AcceptRequest(
                clientRef = clientRef,
                recommendationRef = recommendationRef
            )
        } else {
            // Some parameters missing - fallback to reflection with defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Customer360AcceptRequest> =
                this.constructorRef
                    ?: Customer360AcceptRequest::class.java.getDeclaredConstructor(
                        ClientRef::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // Set bits in the mask tell the defaults constructor which arguments to replace with
            // their declared default, here null; the trailing null fills the marker parameter.
            return localConstructor.newInstance(clientRef, recommendationRef, mask0, null)
        }
    }

    /**
     * Holds the constructor after the first reflective lookup so later partial objects skip
     * getDeclaredConstructor; volatile makes the stored value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Customer360AcceptRequest>? = null

    override fun toJson(writer: JsonWriter, value: Customer360AcceptRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientRef")
        clientRefAdapter.toJson(writer, value.clientRef)
        writer.name("recommendationRef")
        listOfStringAdapter.toJson(writer, value.recommendationRef)
        writer.endObject()
    }
}
