/*
 * Reads and writes an OtherAttributes as a JSON object whose only recognised key is any, with the
 * value handled by Moshi's adapter for Any, so it can hold any JSON value. Reading skips every
 * other key and then picks a constructor by whether any appeared: the plain one if it did, or
 * otherwise a reflectively found one that applies the class default. Writing always emits the
 * single key.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtherAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<OtherAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("any")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "any")

    @Volatile
    private var constructorRef: Constructor<OtherAttributes>? = null

    override fun fromJson(reader: JsonReader): OtherAttributes {
        var any: Any? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    any = nullableAnyAdapter.fromJson(reader)
                    // Clearing bit 0 gives -2; plain assignment works because this is the only
                    // defaultable property.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key appeared, even with a JSON null value; -1 means it was absent, so the
        // defaults constructor runs with bit 0 set and any takes its declared default.
        if (mask0 == -2) {

            return OtherAttributes(
                any = any
            )
        } else {
            val localConstructor: Constructor<OtherAttributes>? = constructorRef ?: OtherAttributes::class.java.getDeclaredConstructor(Any::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            val localInstance = localConstructor!!.newInstance(any, mask0, null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: OtherAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("any")
        nullableAnyAdapter.toJson(writer, value_.any)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("OtherAttributes").append(')')
        }
    }
}
