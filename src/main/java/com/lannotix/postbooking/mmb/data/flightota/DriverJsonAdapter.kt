/*
 * Maps JSON to and from Driver through Moshi, handling only the fullName key. fromJson records
 * whether fullName was read. If it was, it calls Driver directly; otherwise it calls the
 * default-argument constructor reflectively, caching it in constructorRef, so fullName takes its
 * declared default.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriverJsonAdapter(moshi: Moshi) : JsonAdapter<Driver>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fullName")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fullName")

    @Volatile
    private var constructorRef: Constructor<Driver>? = null

    /**
     * The capacity of 28 equals the length of the appended text.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Driver)") }

    override fun fromJson(reader: JsonReader): Driver {
        var fullName: String? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    // With one property, clearing bit 0x1 from -1 always yields -2, so assigning
                    // -2 directly gives the same result.
                    mask0 = -2
                }
            }
        }
        reader.endObject()

        if (mask0 == -2) {
            return Driver(fullName)
        }

        // This runs only when fullName is absent: for an empty object mask0 stays -1, every
        // default applies, and fullName becomes null.
        val localConstructor: Constructor<Driver> = this.constructorRef
            ?: Driver::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        return localConstructor.newInstance(fullName, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Driver?) {
        // Null input throws; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.endObject()
    }
}
